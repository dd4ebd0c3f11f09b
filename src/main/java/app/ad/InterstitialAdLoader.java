/*
 * Loads a full-screen video ad through the Toutiao ad SDK when run on a worker or executor. It
 * builds an ad slot from the config and hands the load result to a FullScreenLoadListener. That
 * listener receives the shared AdDisplayManager, the caller's callback and the config.
 */
package app.ad;

import ads.display.AdDisplayManager;
import ads.display.FullScreenLoadListener;

import app.util.SdkUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

public class InterstitialAdLoader implements Runnable {

    public final AdConfig config;
    public final InterstitialAdCallBack callback;

    public InterstitialAdLoader(AdSdkManager manager, AdConfig config, InterstitialAdCallBack callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only the TOUTIAO SDK type is handled; for any other type run returns without loading
        // anything and without touching the callback.
        if (config.getSdk_type() == AdConfig.SDK_TYPE.TOUTIAO) {
            AdDisplayManager adManager = AdDisplayManager.getInstance();
            // falls back to a 350x300 express view when no size is configured
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(config.getCodeId())
                    .setSupportDeepLink(true)
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(config.getExpressW() == 0 ? 350.0F : config.getExpressW(),
                            config.getExpressH() == 0 ? 300.0F : config.getExpressH())
                    .build();
            // The ad native is created from the config's context, so that context must be set
            // before run is called.
            SdkUtils.getAdManager().createAdNative(config.getContext())
                    .loadFullScreenVideoAd(slot, new FullScreenLoadListener(adManager, callback, config));
        }
    }
}
