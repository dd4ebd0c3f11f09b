/*
 * Handles the outcome of a full-screen video load request and keeps the manager's loaded flag in
 * step with success, cache and error. A loaded ad is stored on the manager. It is given an
 * interaction listener and a download listener, both built from this listener's callback and
 * config. An error also stores true under enableDisplaySplash in SPUtils.
 */
package ads.display;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

public class FullScreenVideoLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final AdDisplayManager      adManager;
    public final FullScreenVideoAdCallBack callback;
    public final AdConfig                  config;

    public FullScreenVideoLoadListener(AdDisplayManager adManager, FullScreenVideoAdCallBack callback, AdConfig config) {
        this.adManager = adManager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onError(int code, String message) {
        SPUtils.getInstance().put("enableDisplaySplash", true);
        // showFullScreenVideo needs both the ad and this flag, so clearing the flag stops any ad
        // still held from being shown.
        AdDisplayManager.setFullScreenLoaded(adManager, false);
        HsLogUtil.e("全屏广告错误 code =" + code + "msg=" + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        HsLogUtil.e("全屏广告加载");
        if (ad == null) {
            AdDisplayManager.setFullScreenLoaded(adManager, false);
            return;
        }

        // The ad and its interaction listener are set before the flag goes true, so a show that
        // sees the flag finds an ad with its listener attached.
        adManager.fullScreenAd = ad;
        ad.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener(adManager, callback, config));
        if (callback != null) {
            callback.onLoadSuccess(config);
        }
        AdDisplayManager.setFullScreenLoaded(adManager, true);
        ad.setDownloadListener(
                new FullScreenDownloadListener(adManager, callback, config));

    }

    @Override
    public void onFullScreenVideoCached() {
        HsLogUtil.e("全屏广告缓存");
        // The cache event sets the flag true again, so the flag stays true through both load and
        // cache.
        AdDisplayManager.setFullScreenLoaded(adManager, true);
        if (callback != null) {
            callback.onCached(config);
        }
    }
}
