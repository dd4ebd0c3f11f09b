/*
 * Relays banner ad events from the ad SDK to the game's JavaScript side. Only a failure or a
 * successful show is sent through AppActivity.invokeJs, under the callback name held in
 * AppActivity.sBannerAdCallbackName; every other event is only logged.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

final class BannerAdListener implements BannerAdCallBack {
    @Override
    public void onIdle(AdConfig adConfig) {
        Log.d("HSTag", "onIdle: ");
    }

    @Override
    public void onError(AdConfig adConfig, int code, String msg) {
        Log.d("HSTag", "onError: ");
        // The SDK's error code and message are not forwarded, so JavaScript receives only the
        // fixed BANNER_AD_ERROR result.
        AppActivity.invokeJs(AppActivity.sBannerAdCallbackName, JsCallbackResult.BANNER_AD_ERROR);
    }

    @Override
    public void onAdShow(AdConfig adConfig) {
        AppActivity.invokeJs(AppActivity.sBannerAdCallbackName, JsCallbackResult.BANNER_AD_OK);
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
    public void onRenderSuccess(AdConfig adConfig) {
        Log.d("HSTag", "onRenderSuccess: ");
    }
}
