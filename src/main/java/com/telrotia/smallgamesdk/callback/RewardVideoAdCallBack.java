/*
 * Reward video ad events for the host; every method receives the AdConfig of the ad concerned.
 */
package com.telrotia.smallgamesdk.callback;

import com.telrotia.smallgamesdk.model.AdConfig;

/**
 * Host callbacks for reward video ads.
 */
public interface RewardVideoAdCallBack {
    /**
     * A load failure comes with a code and a message, while onVideoError carries only the
     * AdConfig.
     */
    void onLoadError(AdConfig adConfig, int code, String msg);

    void onRewardVideoCached(AdConfig adConfig);

    void onRewardVideoAdLoad(AdConfig adConfig);

    void onIdle(AdConfig adConfig);

    void onAdShow(AdConfig adConfig);

    void onAdVideoBarClick(AdConfig adConfig);

    void onAdClose(AdConfig adConfig);

    void onVideoComplete(AdConfig adConfig);

    void onVideoError(AdConfig adConfig);

    /**
     * Reports the reward check: whether it passed, the reward amount and name, and an error code
     * and message alongside.
     */
    void onRewardVerify(AdConfig adConfig, boolean rewardVerify, int rewardAmount, String rewardName,
                        int errorCode, String errorMsg);

    void onSkippedVideo(AdConfig adConfig);
}
