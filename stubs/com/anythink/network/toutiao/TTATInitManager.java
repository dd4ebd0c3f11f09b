// Stand-in for the TopOn (AnyThink) SDK's init manager of one ad network, com.anythink.network.toutiao.TTATInitManager.
package com.anythink.network.toutiao;

/**
 * Keeps the network's settings; the app sets whether ads may download apps directly.
 */
public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();

    private boolean openDirectDownload = true;

    public static TTATInitManager getInstance() {
        return INSTANCE;
    }

    public void setIsOpenDirectDownload(boolean open) {
        openDirectDownload = open;
    }
}
