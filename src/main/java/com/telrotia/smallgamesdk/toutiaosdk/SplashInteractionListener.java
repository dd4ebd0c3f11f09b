/*
 * Records splash ad impressions and clicks in AdDatabase, and leaves the splash screen when the ad
 * is skipped or its countdown ends. Each record holds the activity's mCodeId, the type "splash",
 * the event name, a count of 1 and the current time in whole seconds.
 */
package com.telrotia.smallgamesdk.toutiaosdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import app.ad.db.AdDatabase;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final TTSplashActivity activity;

    public SplashInteractionListener(TTSplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onAdClicked(View view, int type) {
        HsLogUtil.d("开屏 onAdClicked");
        // Integer division truncates the milliseconds to seconds, e.g. 12345 ms is stored as 12.
        AdBean adBean = new AdBean(activity.mCodeId, "splash", "onAdClicked", 1, System.currentTimeMillis() / 1000, 0);
        AdDatabase.getInstance(activity).saveAd(adBean);
    }

    @Override
    public void onAdShow(View view, int type) {
        HsLogUtil.d("开屏 onAdShow");
        AdBean adBean = new AdBean(activity.mCodeId, "splash", "onAdShow", 1, System.currentTimeMillis() / 1000, 0);
        AdDatabase.getInstance(activity).saveAd(adBean);
    }

    @Override
    public void onAdSkip() {
        HsLogUtil.d("开屏 onAdSkip");
        activity.goToMainActivity();
    }

    @Override
    public void onAdTimeOver() {
        HsLogUtil.d("开屏 onAdTimeOver");
        activity.goToMainActivity();
    }
}
