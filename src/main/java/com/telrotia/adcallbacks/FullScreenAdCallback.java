/*
 * Receives full-screen video events from the SDK and reports them to the script function named in
 * AppActivity.sFullAdCallbackName. An error sends FULL_AD_ERROR (0) and a close sends FULL_AD_OK
 * (1). Skip and completion only set the shared static sFullAdComplete flag, and the other events
 * only log or do nothing.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

class FullScreenAdCallback implements FullScreenVideoAdCallBack {
    private static final String TAG = "HSTag";

    final AppActivity activity;

    FullScreenAdCallback(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public void onLoadSuccess(AdConfig adConfig) {

    }


    @Override
    public void onAdShow(AdConfig adConfig) {

    }

    @Override
    public void onAdVideoBarClick(AdConfig adConfig) {
        Log.d(TAG, "onAdVideoBarClick: ");
    }


    @Override
    public void onSkippedVideo(AdConfig adConfig) {
        AppActivity.sFullAdComplete = true;
        Log.d(TAG, "onSkippedVideo: ");
    }

    @Override
    public void onVideoComplete(AdConfig adConfig) {
        AppActivity.sFullAdComplete = true;
        Log.d(TAG, "onVideoComplete: ");
    }

    /**
     * Reports 0 to the latest stored name; the flag goes false first.
     */
    @Override
    public void onError(AdConfig adConfig, int code, String msg) {
        AppActivity.sFullAdComplete = false;
        AppActivity.invokeJs(AppActivity.sFullAdCallbackName, JsCallbackResult.FULL_AD_ERROR);
        Log.d(TAG, "onError----------: ");
    }


    /**
     * Reports FULL_AD_OK to the stored name, then leaves the flag false for the next show.
     */
    @Override
    public void onAdClose(AdConfig adConfig) {
        AppActivity.sFullAdComplete = true;
        if (AppActivity.sFullAdComplete) {
            AppActivity.invokeJs(AppActivity.sFullAdCallbackName, JsCallbackResult.FULL_AD_OK);
        }
        AppActivity.sFullAdComplete = false;
        Log.d(TAG, "onAdClose: ");
    }

    @Override
    public void onCached(AdConfig adConfig) {
        Log.d(TAG, "onCached: ");
    }

    @Override
    public void onIdle(AdConfig adConfig) {
        Log.d(TAG, "onIdle: ");
    }


}
