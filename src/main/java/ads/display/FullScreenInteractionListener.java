/*
 * Receives playback events for a shown full-screen video ad and passes each one to the game
 * callback with its config. onAdShow first stores false under enableDisplaySplash in SPUtils. Show
 * and bar-click also record an AdBean row in AdDatabase, keyed by the video ad id from
 * AdSdkManager's adParameter, and skip the record when adParameter is null. Close, complete and
 * skip are only forwarded and logged.
 */
package ads.display;

import app.ad.db.AdDatabase;
import app.ad.AdSdkManager;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

import bolts.Task;

public class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final FullScreenVideoAdCallBack callback;
    public final AdConfig                  config;

    /**
     * The manager argument is not stored; only the callback and config are kept.
     */
    public FullScreenInteractionListener(AdDisplayManager adManager, FullScreenVideoAdCallBack callback, AdConfig config) {
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdShow() {
        SPUtils.getInstance().put("enableDisplaySplash", false);

        if (callback != null) {
            callback.onAdShow(config);
        }

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;
        // The video ad id holder is read without a null check, so it must be set whenever
        // adParameter exists.
        String video_ad_id = adParameter.getVideo_ad_id().getValue();


        // The timestamp is in whole seconds, so 12345 ms becomes 12.
        AdBean adBean = new AdBean(video_ad_id, "fullVideo", "onAdShow", 1, System
                .currentTimeMillis() / 1000, 0);

        // The database write runs through Task.callInBackground off the callback thread.
        Task.callInBackground(() -> {
            // config.getContext() is read when the background task runs, not when the event
            // arrives.
            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onAdVideoBarClick() {
        if (callback != null) {
            callback.onAdVideoBarClick(config);
        }

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;
        String video_ad_id = adParameter.getVideo_ad_id().getValue();


        AdBean adBean = new AdBean(video_ad_id, "fullVideo", "onAdVideoBarClick", 1,
                System.currentTimeMillis() / 1000, 0);

        Task.callInBackground(() -> {
            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });

    }

    @Override
    public void onAdClose() {
        HsLogUtil.d("全屏广告关闭");
        if (callback != null) {
            callback.onAdClose(config);
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            callback.onVideoComplete(config);
        }
        HsLogUtil.d("全屏广告完成");
    }

    @Override
    public void onSkippedVideo() {
        HsLogUtil.d("Callback --> FullVideoAd skipped");
        if (callback != null) {
            callback.onSkippedVideo(config);
        }

        HsLogUtil.d("全屏广告跳过");
    }
}
