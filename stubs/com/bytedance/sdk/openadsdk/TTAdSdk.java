// Stand-in for the Pangle (CSJ) ad SDK's entry point, com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Records the application context and the config of the last init; nothing else starts.
 */
public class TTAdSdk {
    static Context context;
    static TTAdConfig config;

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext();
        config = adConfig;
    }
}
