/*
 * Receives the result of the splash ad request made in TTSplashActivity.requestSplashAd. An error
 * or a timeout sends the user on through goToMainActivity. A loaded ad goes back to the activity,
 * which shows its view and attaches the interaction and download listeners.
 */
package com.telrotia.smallgamesdk.toutiaosdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final TTSplashActivity activity;

    public SplashAdLoadListener(TTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        HsLogUtil.d("开屏广告  code=" + code + "   msg=" + message);
        activity.goToMainActivity();
    }

    @Override
    public void onTimeout() {
        HsLogUtil.d("开屏广告加载超时");
        activity.goToMainActivity();
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        HsLogUtil.d("开屏广告请求成功");
        // A null ad returns without calling goToMainActivity, so the activity stays on the splash
        // layout.
        if (ad == null) {
            return;
        }
        View view = ad.getSplashView();
        // addSplashView may already call goToMainActivity when the view or container is missing or
        // the activity is finishing; the listeners below are attached in either case.
        activity.addSplashView(ad, view);
        activity.setSplashListener(ad);
        //设置下载监听
        activity.setSplashDownloadListener(ad);
    }

}
