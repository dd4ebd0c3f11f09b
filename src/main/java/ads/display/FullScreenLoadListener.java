/*
 * Handles the result of loading a full-screen video ad that serves as the interstitial. A loaded
 * ad is stored in manager.interstitialAd with the interstitial-loaded flag set and an
 * InterstitialAdListener attached. A load error or a null ad clears that flag, and an error also
 * stores true under "enableDisplaySplash". The optional InterstitialAdCallBack hears about a load
 * and about caching, but not about an error.
 */
package ads.display;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

public class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener{
    public final InterstitialAdCallBack interstitialAdCallBack;
    public final AdDisplayManager manager;
    public final AdConfig adConfig;

    // 插屏广告错误回调
    @Override
    public void onError(int code, String message) {
        SPUtils.getInstance().put("enableDisplaySplash", true);
        AdDisplayManager.setInterstitialLoaded(manager, false);
        HsLogUtil.e("插屏广告加载失败：code=" + code + "    msg=" + message);
    }

    // 插屏广告缓存回调
    @Override
    public void onFullScreenVideoCached() {
        if (interstitialAdCallBack != null) {
            interstitialAdCallBack.onCached(adConfig);
        }
        HsLogUtil.d("插屏广告缓存");
    }

    // 插屏广告加载回调
    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad returns before the callback runs, so the host is not told that anything
        // loaded.
        if (ad == null) {
            AdDisplayManager.setInterstitialLoaded(manager, false);
            return;
        }
        if (interstitialAdCallBack != null) {
            interstitialAdCallBack.onNativeAdLoad(adConfig);
        }
        AdDisplayManager.setInterstitialLoaded(manager, true);
        // The interaction listener shares this manager, callback and config, so playback events
        // act on the same state that this load set.
        ad.setFullScreenVideoAdInteractionListener(new InterstitialAdListener(manager, interstitialAdCallBack, adConfig));

        manager.interstitialAd = ad;

        HsLogUtil.d("插屏广告加载");

    }

    public FullScreenLoadListener(AdDisplayManager mgr, InterstitialAdCallBack callBack, AdConfig config) {
        this.manager = mgr;
        this.interstitialAdCallBack = callBack;
        this.adConfig = config;
    }
}
