// Stand-in for the TopOn (AnyThink) SDK's init manager of one ad network, com.anythink.network.toutiao.TTATInitManager.
package com.anythink.network.toutiao;

import android.content.Context;

import app.sdk.core.api.SdkInitializer;

import java.util.Map;

/**
 * Keeps the network's settings; the app sets whether ads may download apps directly, and the SDK's
 * strategy hands in the network's config.
 */
public class TTATInitManager implements SdkInitializer {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private boolean openDirectDownload = true;
    /** The config of the last initSDK; null before it. */
    public Map<String, Object> config;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
        openDirectDownload = open;
    }

    @Override
    public void initSDK(Context context, Map<String, Object> config) {
        this.config = config;
        System.out.println("network init: " + getClass().getSimpleName() + " " + config);
    }
}
