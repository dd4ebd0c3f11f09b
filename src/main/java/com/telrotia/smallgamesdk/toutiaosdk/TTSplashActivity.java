/*
 * Shows a full-screen splash ad, then starts the host's main activity, whose class name comes from
 * the "main_activity" config value. onCreate resolves that class and creates the ad client, then
 * requests an ad with a 3000 ms timeout if a network is available. The three listener classes call
 * back into addSplashView, setSplashListener, setSplashDownloadListener and goToMainActivity.
 * goToMainActivity either starts the main activity or asks for the required permissions and
 * carries on in onRequestPermissionsResult. mForceGoMain makes any resume that follows an onStop
 * leave the splash too.
 */
package com.telrotia.smallgamesdk.toutiaosdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.FrameLayout;

import app.util.SdkUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import app.ad.db.AdDatabase;
import com.telrotia.smallgamesdk.LayoutIds;
import com.telrotia.smallgamesdk.ViewIds;
import com.telrotia.smallgamesdk.comm.Const;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;

public class TTSplashActivity extends Activity {

    public TTAdNative mTTAdNative;
    public FrameLayout mSplashContainer;
    public static final String TAG = "Primer";
    /**
     * Wait in milliseconds passed to loadSplashAd; when it runs out,
     * SplashAdLoadListener.onTimeout sends the user on.
     */
    public static final int AD_TIME_OUT = 3000;
    /**
     * Request code that onRequestPermissionsResult matches before it continues past the permission
     * prompt.
     */
    public static final int CODE_PERMISSION = 6;
    /**
     * Ad slot code read from the "TTSplash_adid" config; it also goes into every AdBean record
     * written for this splash.
     */
    public String mCodeId = "";
    public Class mainActivityClass;
    /**
     * When false, getAdSlot asks for an image ad sized to the screen; when true, it asks for a
     * template ad with the same size passed as floats.
     */
    public boolean mIsExpress = false;
    public boolean mIsHalfSize = false;
    /**
     * Set in onStop and checked in onResume, so the first resume after creation shows the ad and
     * any later resume leaves.
     */
    public boolean mForceGoMain;
    public final int DELAY_TIME = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_splash_tt);

        String mainActivityName = SdkUtils.getConfigValue(TTSplashActivity.this, "main_activity");
        HsLogUtil.d(mainActivityName);
        try {
            // A class that can't be found turns into a RuntimeException, so the activity fails
            // instead of showing a splash with nowhere to go afterwards.
            mainActivityClass = Class.forName(mainActivityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("MainActivity not found , please check.");
        }

        mSplashContainer = findViewById(ViewIds.splash_container);

        mTTAdNative = SdkUtils.getAdManager().createAdNative(this);

        mCodeId = SdkUtils.getConfigValue(this, "TTSplash_adid");
        //获取网络状态
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isAvailable; with no network, no ad is requested.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isNetworkAvailable = networkInfo != null && networkInfo.isAvailable();
        if (isNetworkAvailable) {
            HsLogUtil.e("Primer", "开屏 联网状态");
            loadSplashAd();
        } else {
            HsLogUtil.e("Primer", "开屏 无网状态");
            goToMainActivity();
        }

    }

    /**
     * Uses the screen width and height as the accepted ad size in both branches; only the builder
     * method and the number type differ.
     */
    private AdSlot getAdSlot() {
        AdSlot adSlot = null;
        if (mIsExpress) {
            //模板广告传入期望广告view的宽、高，这里取屏幕宽高
            float expressViewWidth = SdkUtils.getScreenWidth(this);
            float expressViewHeight = SdkUtils.getScreenHeight(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();

        } else {
            //图片广告传入期望的view尺寸，这里取屏幕宽高
            int width = SdkUtils.getScreenWidth(this);
            int height = SdkUtils.getScreenHeight(this);
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(width, height)
                    .build();
        }
        return adSlot;
    }

    /**
     * 加载开屏
     */
    private void loadSplashAd() {
        requestSplashAd(getAdSlot());
    }

    private void requestSplashAd(AdSlot adSlot) {
        // Without an ad client, an onError record is saved and the main activity follows.
        if (mTTAdNative == null) {
            // The record uses the same field layout as the SplashInteractionListener events, with
            // "onError" as the event name.
            AdBean adBean = new AdBean(mCodeId, "splash", "onError", 1, System.currentTimeMillis() / 1000, 0);
            AdDatabase.getInstance(this).saveAd(adBean);
            goToMainActivity();
            return;
        }
        // SplashAdLoadListener holds this activity and sends the result back to it; AD_TIME_OUT
        // caps the wait.
        mTTAdNative.loadSplashAd(adSlot, new SplashAdLoadListener(this), AD_TIME_OUT);
    }

    /**
     * Called from SplashAdLoadListener.onSplashAdLoad after addSplashView, so show, click, skip
     * and time-over events reach SplashInteractionListener.
     */
    final void setSplashListener(TTSplashAd ttSplashAd) {
        ttSplashAd.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    final void setSplashDownloadListener(TTSplashAd ttSplashAd) {
        // Only ads of the download interaction type get an AppDownloadListener; other types get
        // none.
        if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            ttSplashAd.setDownloadListener(new AppDownloadListener(this));
        }
    }

    final void addSplashView(TTSplashAd ttSplashAd, View view) {

        // The ad view is attached only while the activity is alive and has its container;
        // otherwise the user leaves at once. removeAllViews clears any earlier view before the new
        // one is added.
        if (view != null && mSplashContainer != null && !this.isFinishing()) {
            mSplashContainer.setVisibility(View.VISIBLE);
            mSplashContainer.removeAllViews();
            //把图片广告放在ViewGroup中
            mSplashContainer.addView(view);
        } else {
            goToMainActivity();
        }

    }

    final void goToMainActivity() {
        // When PermissionUtils reports Const.PERMISSION_MUST as granted, the user goes straight
        // on; otherwise the system prompt is shown and the move continues in
        // onRequestPermissionsResult.
        if (PermissionUtils.isGranted(Const.PERMISSION_MUST)) {
            startNext();
        } else {
            ActivityCompat.requestPermissions(TTSplashActivity.this, Const.PERMISSION_MUST, CODE_PERMISSION);
            HsLogUtil.w("闪屏权限申请");
        }
    }

    private void startNext() {
        startActivity(new Intent(TTSplashActivity.this, mainActivityClass));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        // finish takes the splash off the back stack, so Back from the main activity doesn't
        // return here.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For this request code, startNext runs whatever grantResults holds, so a denial does not
        // stop the main activity from starting.
        if (requestCode == CODE_PERMISSION) {
            startNext();
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume; once an earlier onStop has set mForceGoMain, every return to
        // this activity leaves the splash.
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the activity has gone to the background; see onResume.
        mForceGoMain = true;
    }

}
