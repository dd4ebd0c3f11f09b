/*
 * Turns interstitial ad events into results for JavaScript, sent via AppActivity.invokeJs under
 * AppActivity.sInsertAdCallbackName, and updates the shared static flag
 * AppActivity.sInsertAdComplete. A finished or skipped video sets the flag, an error clears it and
 * reports INSERT_AD_ERROR, and a close reports INSERT_AD_OK.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

final class InterstitialAdListener implements InterstitialAdCallBack {
    @Override
    public void onError(AdConfig adConfig, int code, String msg) {
        AppActivity.sInsertAdComplete = false;
        AppActivity.invokeJs(AppActivity.sInsertAdCallbackName, JsCallbackResult.INSERT_AD_ERROR);
        Log.d("HSTag", "onError: ");
    }

    @Override
    public void onAdClose(AdConfig adConfig) {
        // Forcing the flag true before the check means every close sends INSERT_AD_OK, even
        // without a completed video. Clearing it afterwards makes each next ad start from false.
        AppActivity.sInsertAdComplete = true;
        if (AppActivity.sInsertAdComplete) {
            AppActivity.invokeJs(AppActivity.sInsertAdCallbackName, JsCallbackResult.INSERT_AD_OK);
        }
        AppActivity.sInsertAdComplete = false;
    }

    @Override
    public void onAdShow(AdConfig adConfig) {
        Log.d("HSTag", "onAdShow: ");
    }

    @Override
    public void onNativeAdLoad(AdConfig adConfig) {
        Log.d("HSTag", "onNativeAdLoad: ");
    }

    @Override
    public void onAdClicked(AdConfig adConfig) {
        Log.d("HSTag", "onAdClicked: ");
    }

    @Override
    public void onCached(AdConfig adConfig) {

    }

    @Override
    public void onVideoComplete(AdConfig adConfig) {
        AppActivity.sInsertAdComplete = true;
    }

    @Override
    public void onSkippedVideo(AdConfig adConfig) {
        AppActivity.sInsertAdComplete = true;
    }

}
