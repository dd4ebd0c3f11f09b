/*
 * Receives reward video events and reports them to the script function named in
 * AppActivity.sRewardAdCallbackName. A load or video error sends REWARD_AD_ERROR (0), and a close
 * sends REWARD_AD_OK (1). Reward verification, completion and skip only set the shared static
 * sRewardAdComplete flag, which the close handler resets after reporting. Events that only log
 * send nothing to the script.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

class RewardAdCallback implements RewardVideoAdCallBack {
    private static final String TAG = "HSTag";

    final AppActivity activity;

    RewardAdCallback(AppActivity appActivity) {
        this.activity = appActivity;
    }

    /**
     * A load failure reports 0 to the latest stored name, so a preload that fails before any show
     * reports to a null name.
     */
    @Override
    public void onLoadError(AdConfig adConfig, int code, String msg) {
        AppActivity.sRewardAdComplete = false;
        AppActivity.invokeJs(AppActivity.sRewardAdCallbackName, JsCallbackResult.REWARD_AD_ERROR);
      Log.d(TAG, "onLoadError: ");
    }

    @Override
    public void onRewardVideoCached(AdConfig adConfig) {
      Log.d(TAG, "onRewardVideoCached: ");
    }

    @Override
    public void onRewardVideoAdLoad(AdConfig adConfig) {
      Log.d(TAG, "onRewardVideoAdLoad: ");
    }

    @Override
    public void onIdle(AdConfig adConfig) {
      Log.d(TAG, "onIdle: ");
    }


    @Override
    public void onAdShow(AdConfig adConfig) {
      Log.d(TAG, "onAdShow: ");
    }

    @Override
    public void onAdVideoBarClick(AdConfig adConfig) {
      Log.d(TAG, "onAdVideoBarClick: ");
    }

    /**
     * This close, with code 1, is the only success signal the script receives for a reward video.
     */
    @Override
    public void onAdClose(AdConfig adConfig) {
        AppActivity.sRewardAdComplete = true;
        if (AppActivity.sRewardAdComplete) {
            AppActivity.invokeJs(AppActivity.sRewardAdCallbackName, JsCallbackResult.REWARD_AD_OK);
        }
        AppActivity.sRewardAdComplete = false;
      Log.d(TAG, "onAdClose: ");
    }

    @Override
    public void onVideoComplete(AdConfig adConfig) {
        AppActivity.sRewardAdComplete = true;
      Log.d(TAG, "onVideoComplete: ");
    }

    @Override
    public void onVideoError(AdConfig adConfig) {
        AppActivity.sRewardAdComplete = false;
        AppActivity.invokeJs(AppActivity.sRewardAdCallbackName, JsCallbackResult.REWARD_AD_ERROR);
      Log.d(TAG, "onVideoError: ");
    }

    /**
     * Sets the flag only. rewardVerify, rewardAmount, rewardName and the error fields are not
     * passed on to the script.
     */
    @Override
    public void onRewardVerify(AdConfig adConfig, boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        AppActivity.sRewardAdComplete = true;
      Log.d(TAG, "onRewardVerify: ");
    }

    @Override
    public void onSkippedVideo(AdConfig adConfig) {
        AppActivity.sRewardAdComplete = true;
      Log.d(TAG, "onSkippedVideo: ");
    }
}
