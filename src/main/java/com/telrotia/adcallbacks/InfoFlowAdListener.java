/*
 * Reports info-flow ad outcomes to JavaScript through AppActivity.invokeJs, under the name in
 * AppActivity.sInfoFlownAdCallbackName. A shown ad sends INFOFLOWN_AD_OK, while both a load error
 * and a render failure send INFOFLOWN_AD_ERROR; load, click and render-success events are only
 * logged.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.model.AdConfig;

class InfoFlowAdListener implements InfoFlownAdCallback {
    final AppActivity activity;

    InfoFlowAdListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(AdConfig adConfig, int code, String msg) {
        AppActivity.invokeJs(AppActivity.sInfoFlownAdCallbackName, JsCallbackResult.INFOFLOWN_AD_ERROR);
        Log.d("HSTag", "onError: ");
    }

    @Override
    public void onAdShow(AdConfig adConfig) {
        AppActivity.invokeJs(AppActivity.sInfoFlownAdCallbackName, JsCallbackResult.INFOFLOWN_AD_OK);
        Log.d("HSTag", "onAdShow: ");
    }

    @Override
    public void onNativeExpressAdLoad(AdConfig adConfig) {
        Log.d("HSTag", "onNativeExpressAdLoad: ");
    }

    @Override
    public void onAdClicked(AdConfig adConfig) {
        Log.d("HSTag", "onAdClicked: ");
    }

    @Override
    public void onRenderSuccess(AdConfig adConfig) {
        Log.d("HSTag", "onRenderSuccess: ");
    }

    @Override
    public void onRenderFail(AdConfig adConfig, int code, String msg) {
        // A render failure reaches JavaScript as the same error result that onError sends, so the
        // game cannot tell the two failures apart.
        AppActivity.invokeJs(AppActivity.sInfoFlownAdCallbackName, JsCallbackResult.INFOFLOWN_AD_ERROR);
        Log.d("HSTag", "onRenderFail: ");
    }
}
