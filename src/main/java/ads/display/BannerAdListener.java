/*
 * Handles the result of a banner express-ad load and updates the owning AdDisplayManager. An
 * error, a null or empty list, or a null first ad clears the manager's banner-ready flag; an error
 * also empties the banner container. A successful load notifies the game's callback, stores the
 * first ad as the manager's banner if none is held yet, marks the banner ready, attaches
 * interaction and download listeners, and then starts rendering.
 */
package ads.display;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

import java.util.List;

/**
 * 功能:横幅广告加载回调监听
 */
public class BannerAdListener implements TTAdNative.NativeExpressAdListener {
    public final AdConfig adConfig;
    public final BannerAdCallBack bannerCallback;
    public final AdDisplayManager owner;

    public BannerAdListener(AdDisplayManager owner, BannerAdCallBack bannerCallback, AdConfig adConfig) {
        this.owner = owner;
        this.bannerCallback = bannerCallback;
        this.adConfig = adConfig;
    }

    @Override
    public void onError(int code, String message) {
        HsLogUtil.d("banner广告错误" + "  code=" + code + "   msg=" + message);
        // An error clears the ready flag and empties the banner container.
        AdDisplayManager.setBannerReady(this.owner, false);
        if (this.owner.bannerContainer != null) {
            this.owner.bannerContainer.removeAllViews();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        HsLogUtil.d("banner广告加载");
        if (list == null || list.size() == 0) {
            AdDisplayManager.setBannerReady(this.owner, false);
            return;
        }
        // The callback hears of the load before the first entry is checked, so it fires even when
        // that entry turns out to be null.
        if (this.bannerCallback != null) {
            this.bannerCallback.onNativeAdLoad(adConfig);
        }
        TTNativeExpressAd ad = list.get(0);
        if (ad == null) {
            AdDisplayManager.setBannerReady(this.owner, false);
            return;
        }
        // An ad the owner already holds is kept; a newer ad still gets listeners and is rendered,
        // but it is not stored on the owner.
        if (this.owner.bannerAd == null) {
            this.owner.bannerAd = ad;
        }
        AdDisplayManager.setBannerReady(this.owner, true);
        // The listeners are set before render() is called, so that render results reported through
        // them are not missed.
        ad.setExpressInteractionListener(new BannerExpressListener(this.owner, this.bannerCallback, adConfig, ad));
        ad.setDownloadListener(new BannerDownloadListener(this.owner, this.bannerCallback, adConfig));
        ad.render();
    }
}
