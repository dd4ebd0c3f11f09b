/*
 * Application subclass that adds nothing to GameApplication's startup.
 */
package com.telrotia.adcallbacks;

import com.telrotia.smallgamesdk.GameApplication;

public class SmApplication extends GameApplication {

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
