/*
 * Interstitials are full-screen video ads, so this listener takes the same interaction events as
 * the full-screen one and maps them onto the interstitial callback. onAdShow stores false under
 * enableDisplaySplash in SPUtils, forwards the event and records it. The bar click is forwarded
 * and recorded as a click. Close, complete and skip are only forwarded and logged. Records are
 * AdBean rows of type interaction, keyed by the interstitial ad id from AdSdkManager's adParameter
 * and written to AdDatabase on a background task.
 */
package ads.display;

import app.ad.db.AdDatabase;
import app.ad.AdSdkManager;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

import bolts.Task;

public class InterstitialAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final InterstitialAdCallBack callback;
    public final AdConfig               config;

    /**
     * The manager argument is not stored; only the callback and config are kept.
     */
    public InterstitialAdListener(AdDisplayManager adManager, InterstitialAdCallBack callback, AdConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdShow() {

        SPUtils.getInstance().put("enableDisplaySplash", false);
        if (callback != null) {
            callback.onAdShow(config);
        }

        HsLogUtil.d("插屏广告显示");

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        // The return comes after the forward, so the callback hears the show even when no
        // adParameter exists.
        if (adParameter == null) return;
        String interstitial_ad_id = adParameter.getInterstitial_ad_id()
                                               .getValue();

        // The timestamp is in whole seconds, so 12345 ms becomes 12.
        AdBean adBean = new AdBean(interstitial_ad_id, "interaction", "onAdShow", 1,
                                   System.currentTimeMillis() / 1000, 0);

        // The database write runs through Task.callInBackground instead of on the thread that
        // delivers the callback.
        Task.callInBackground(() -> {
            // This log line runs on the background thread, just before the write.
            HsLogUtil.d("插屏广告插入");

            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onAdVideoBarClick() {
        if (callback != null) {
            // The bar-click event is forwarded as the callback's onAdClicked and recorded under
            // that same name below.
            callback.onAdClicked(config);
        }

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;
        String interstitial_ad_id = adParameter.getInterstitial_ad_id()
                                               .getValue();

        AdBean adBean = new AdBean(interstitial_ad_id, "interaction", "onAdClicked", 1,
                                   System.currentTimeMillis() / 1000, 0);

        Task.callInBackground(() -> {
            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onAdClose() {
        if (callback != null) {
            callback.onAdClose(config);
        }
        HsLogUtil.d("插屏广告关闭");
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onVideoComplete(config);
        }
        HsLogUtil.d("插屏广告播放完成");
    }

    @Override
    public void onSkippedVideo() {
        if (callback != null) {
            callback.onSkippedVideo(config);
        }
        HsLogUtil.d("插屏广告跳過");
    }

}
