package com.blankj.utilcode.util;

import android.util.Log;

/**
 * Stand-in for AndroidUtilCode's debug log call, under the obfuscated name the project uses: logs
 * the messages, joined by spaces, under the tag.
 */
public class r {

    public static void a(String tag, Object... msgs) {
        StringBuilder text = new StringBuilder();
        for (Object msg : msgs) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(msg);
        }
        Log.d(tag, text.toString());
    }
}
