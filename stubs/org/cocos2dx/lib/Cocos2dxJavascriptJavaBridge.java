package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Cocos2d-x bridge into the game's JS. There is no JS engine here: each script
 * is printed on stdout and kept, in order, in scripts.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static int evalString(String script) {
        scripts.add(script);
        System.out.println("evalString: " + script);
        return 0;
    }
}
