/*
 * Relays a reward video ad's playback events to the optional RewardVideoAdCallBack, and every
 * callback call receives the AdConfig given at construction. Showing the ad and clicking the video
 * bar also save an AdBean record on a background thread. The record carries the reward video id
 * from AdSdkManager's global AdParameter. Showing stores false under "enableDisplaySplash" and a
 * playback error stores true; close, skip, completion and reward verification only notify the
 * callback.
 */
package ads.display;

import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

import bolts.Task;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final AdConfig adConfig;
    public final RewardVideoAdCallBack rewardVideoAdCallBack;

    // 激励视频广告展示
    @Override
    public void onAdShow() {
        SPUtils.getInstance().put("enableDisplaySplash", false);

        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onAdShow(adConfig);
        }
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        // With no AdParameter the show has still reached the host, but no record is saved.
        if (adParameter == null) return;
        String adId = adParameter.getReward_video_ad_id().getValue();

        // As with the banner records, the time is in whole seconds (12,345 ms gives 12), the count
        // is 1 and the last value is 0.0.
        AdBean adBean = new AdBean(adId, "rewardVideo", "onAdShow", 1, System.currentTimeMillis() / 1000, 0.0);
        Task.callInBackground(() -> {
            AdDatabase.getInstance(adConfig.getContext()).saveAd(adBean);
            return null;
        });
    }

    // 激励视频广告视频栏点击
    @Override
    public void onAdVideoBarClick() {
        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onAdVideoBarClick(adConfig);
        }
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        // The host hears about the bar click before this check, so only the record depends on
        // AdParameter.
        if (adParameter == null) return;
        String adId = adParameter.getReward_video_ad_id().getValue();

        AdBean adBean = new AdBean(adId, "rewardVideo", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000, 0.0);
        Task.callInBackground(() -> {
            AdDatabase.getInstance(adConfig.getContext()).saveAd(adBean);
            return null;
        });

    }

    // 激励视频广告关闭
    @Override
    public void onAdClose() {
        HsLogUtil.d("激励视频广告关闭");

        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onAdClose(adConfig);
        }
    }

    // 激励视频广告可发放奖励
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        HsLogUtil.d("激励视频广告可发放奖励");

        if (rewardVideoAdCallBack != null) {
            // The verification result, amount, name, error code and message are passed on
            // unchanged, and granting a reward is left to the callback.
            rewardVideoAdCallBack.onRewardVerify(adConfig, rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
        }
    }

    // 激励视频广告跳过
    @Override
    public void onSkippedVideo() {
        HsLogUtil.d("激励视频广告跳过");

        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onSkippedVideo(adConfig);
        }
    }

    // 激励视频广告播放完成
    @Override
    public void onVideoComplete() {
        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onVideoComplete(adConfig);
        }
        HsLogUtil.d("激励视频广告播放完成");

    }

    // 激励视频广告播放错误
    @Override
    public void onVideoError() {
        // A playback error only sets the flag and logs it; the host callback is not called.
        SPUtils.getInstance().put("enableDisplaySplash", true);

        HsLogUtil.d("激励视频广告播放错误");
    }

    /**
     * The callback may be null, because every handler checks it before use.
     */
    public RewardInteractionListener(AdDisplayManager mgr, RewardVideoAdCallBack callBack, AdConfig config) {
        this.rewardVideoAdCallBack = callBack;
        this.adConfig = config;
    }
}
