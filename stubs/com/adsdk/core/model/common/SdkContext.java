// Stand-in for the TopOn SDK's holder of the application context.
package com.adsdk.core.model.common;

import android.content.Context;

public final class SdkContext {
    private static final SdkContext INSTANCE = new SdkContext();
    public volatile Context context;

    public static SdkContext getInstance() {
        return INSTANCE;
    }
}
