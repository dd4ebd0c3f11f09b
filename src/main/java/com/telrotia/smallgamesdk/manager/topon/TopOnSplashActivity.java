/*
 * Shows a full-screen splash ad, then starts the host app's main activity, whose class is named by
 * the "main_activity" config value. onCreate sizes the ad container to the screen, builds an
 * optional ad source request from the topon_adsource_* values, creates splashAd with this activity
 * as its listener and starts the load. The show and click callbacks save AdBean records to
 * AdDatabase on a background task, while the error and dismissal callbacks call tryGoToMain.
 * tryGoToMain, onResume and onPause share the resumed, inResume and jumped flags, so main is
 * started once, and an ad that ends while the activity is paused defers the jump to the next
 * onResume.
 */
package com.telrotia.smallgamesdk.manager.topon;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import bolts.Task;
import c.a.d.c.a_2;
import c.a.d.c.o;
import app.lorveno.LorveNo;
import app.lorveno.SdkKeys;
import app.lorveno.SplashConfigCallback;
import c.a.d.f.g.a.c_2;
import c.a.d.f.g_2;
import c.a.d.f.qa;
import c.a.i.b.e_2;
import c.a.i.b.l;
import c.a.i.b.m;
import c.a.i.b.q;

import com.anythink.network.gdt.GDTATRequestInfo;
import com.anythink.network.ks.KSATRequestInfo;
import com.anythink.network.toutiao.TTATRequestInfo;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.R;
import com.telrotia.smallgamesdk.comm.Const;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;

import app.ad.db.AdDatabase;
import app.util.SdkUtils;

import java.util.HashMap;

public class TopOnSplashActivity extends Activity implements m {

    public FrameLayout adContainer;
    /**
     * Resolved once in onCreate; gotoMainActivity starts this class.
     */
    public Class mainActivityClass;
    //标识是否正在 onResume 中
    public boolean inResume;
    //标识是否因为获得焦点
    public boolean resumed;

    public final int permissionRequestCode = 6;
    public l splashAd;
    /**
     * Set from topon_splash_adid in onCreate and written into every AdBean that the show and click
     * callbacks save.
     */
    public String adId = "";
    //标识是否已经跳过广告启动主页面了
    public boolean jumped = false;
    /**
     * Keeps the last price seen, so a callback with a null strategy records the previous price, or
     * 0 if none has come yet.
     */
    public double price;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        adContainer = findViewById(R.id.splash_ad_container);
        try {
            // A missing or wrong main_activity value is fatal: ClassNotFoundException is rethrown
            // as a RuntimeException, because gotoMainActivity cannot work without this class.
            mainActivityClass = Class.forName(SdkUtils.getConfigValue(this, "main_activity"));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException("topon MainActivity not found , please check.");
        }
        // Both orientation branches lock to the current orientation (the sensor variant) and size
        // the container to the full display. These sizes are passed later as key_width and
        // key_height.
        ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏开屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            //广告区域宽高为屏幕宽高
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        } else {
            //竖屏开屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            //广告区域宽高为屏幕宽高
            layoutParams.width = getResources().getDisplayMetrics().widthPixels;
            layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        }

        String toponAdsourceType = SdkUtils.getConfigValue(this, "topon_adsource_type");
        String toponAdsourceAppid = SdkUtils.getConfigValue(this, "topon_adsource_appid");
        String toponAdsourceUnitid = SdkUtils.getConfigValue(this, "topon_adsource_unitid");
        String toponAdsourceSlotid = SdkUtils.getConfigValue(this, "topon_adsource_slotid");
        String toponAdsourceTemplate = SdkUtils.getConfigValue(this, "topon_adsource_template");
        String toponAdsourceSourceid = SdkUtils.getConfigValue(this, "topon_adsource_sourceid");
        HsLogUtil.d("topon 配置广告源  toponAdsourceType=" + toponAdsourceType
                + " toponAdsourceAppid=" + toponAdsourceAppid
                + " toponAdsourceSourceid=" + toponAdsourceSourceid
                + " toponAdsourceSlotid=" + toponAdsourceSlotid
                + " toponAdsourceTemplate=" + toponAdsourceTemplate
                + " toponAdsourceUnitid=" + toponAdsourceUnitid
        );
        System.out.println("topon 配置广告源  toponAdsourceType=" + toponAdsourceType
                + " toponAdsourceAppid=" + toponAdsourceAppid
                + " toponAdsourceSourceid=" + toponAdsourceSourceid
                + " toponAdsourceSlotid=" + toponAdsourceSlotid
                + " toponAdsourceTemplate=" + toponAdsourceTemplate
                + " toponAdsourceUnitid=" + toponAdsourceUnitid
        );

        c.a.d.c.i requestInfo = null;
        // Only KSAT, GDTAT and TTAT build a request info carrying the configured app id and source
        // id. Admob, BaiduAT, MintegralAT, SigmobiAT and any other type only log, which leaves
        // requestInfo null for the constructor below.
        switch (toponAdsourceType) {
            case "Admob":
                HsLogUtil.d("TYPE_ADMOB = ");
                System.out.println("TYPE_ADMOB = ");
                break;
            case "BaiduAT":
                HsLogUtil.d("TYPE_BAIDU = ");
                System.out.println("TYPE_BAIDU = ");
                break;
            case "MintegralAT":
                HsLogUtil.d("TYPE_MINTEGRA = ");
                System.out.println("TYPE_MINTEGRA = ");
                break;
            case "KSAT":
                HsLogUtil.d("TYPE_KUAISHOU = ");
                System.out.println("TYPE_KUAISHOU = ");
                requestInfo = new KSATRequestInfo(toponAdsourceAppid, toponAdsourceUnitid);
                requestInfo.setAdSourceId(toponAdsourceSourceid);
                break;
            case "SigmobiAT":
                HsLogUtil.d("TYPE_SIGMOB = ");
                System.out.println("TYPE_SIGMOB = ");
                break;
            case "GDTAT":
                HsLogUtil.d("TYPE_TENCENT = ");
                System.out.println("TYPE_TENCENT = ");
                requestInfo = new GDTATRequestInfo(toponAdsourceAppid, toponAdsourceUnitid);
                requestInfo.setAdSourceId(toponAdsourceSourceid);
                break;
            case "TTAT":
                HsLogUtil.d("TYPE_TTAT = ");
                System.out.println("TYPE_TTAT = ");
                // TTAT uses the slot id instead of the unit id, and its flag is true only when
                // topon_adsource_template is exactly "1".
                boolean accept = "1".equals(toponAdsourceTemplate);
                requestInfo = new TTATRequestInfo(toponAdsourceAppid, toponAdsourceSlotid, accept);
                requestInfo.setAdSourceId(toponAdsourceSourceid);
                break;
            default:
        }
        String toponSplashAdid = SdkUtils.getConfigValue(this, "topon_splash_adid");
        // adId is set before the emptiness check, so it holds whatever getConfigValue returned,
        // even when the branch below skips the ad.
        adId  = toponSplashAdid;
        System.out.println("开屏 toponSplashAdid =" + toponSplashAdid);
        // With no ad id no ad object is created, so the splash goes on to main as on a load error.
        if (TextUtils.isEmpty(toponSplashAdid)) {
            HsLogUtil.e("topon - 开屏广告 - id未配置: ");
            tryGoToMain();
            return;
        }
        // Passing this as the listener routes the a/b callbacks below to this activity instance.
        splashAd = new l(this, toponSplashAdid, requestInfo, this, 5000);
        HashMap<String, Object> settingMap = new HashMap<>();
        int width = layoutParams.width;
        int height = layoutParams.height;
        // Carries the screen size chosen above; for example, a 1080 by 2340 portrait screen gives
        // key_width 1080 and key_height 2340.
        settingMap.put("key_width", width);
        settingMap.put("key_height", height);
        g_2.a().a(splashAd.b, settingMap);

        //广告加载
        System.out.println("开屏-加载 oncreate");
        HsLogUtil.e("topon - 开屏广告 - 尚未准备好，加载中...");
        //加载埋点
        c.a.d.c.m.a(splashAd.b, "splash", "load", "start", "");

        c_2.a().a(new e_2(splashAd), 0L);


        LorveNo sdkHelper = LorveNo.getInstance();

        // The placement settings request through qa, reported to SplashConfigCallback, is made
        // only in debug mode; otherwise only a banner is logged and nothing is requested.
        if (sdkHelper.isDebug()) {
            // 加载配置文件
            Log.i(SdkKeys.tagPrefix, "Requesting placement(" + toponSplashAdid + ") setting Info，please wait a moment.");

            String appId = LorveNo.getInstance().getAppId();
            String appKey = LorveNo.getInstance().getAppKey();
            // 扩展使用参数
            String token = "";

            qa info = new qa(this, appId, appKey, toponSplashAdid, token, null);

            info.a(0, new SplashConfigCallback(sdkHelper, toponSplashAdid));
        } else {
            Log.i(SdkKeys.tagPrefix, "********************************** Get Splash Config Start(" +
                    toponSplashAdid + ") *************************************");
            Log.i(SdkKeys.tagPrefix, "Only use in debug mode!");
            Log.i(SdkKeys.tagPrefix, "********************************** Get Splash Config End(" +
                    toponSplashAdid + ") *************************************");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Click callback: takes the price from adStrategy.e when a strategy is given and saves an
     * onAdClicked AdBean with the value 1 and the time in whole seconds, so 1,700,000,000,999 ms
     * is stored as 1,700,000,000.
     */
    @Override
    public void a(a_2 adStrategy) {
        if (adStrategy != null) {
            price = adStrategy.e;
        }
        AdBean adBean = new AdBean(adId, "splash", "onAdClicked", 1, System.currentTimeMillis() / 1000, price);
        // The database write is handed to Task.callInBackground instead of running inline in the
        // callback.
        Task.callInBackground(() -> trackClick(adBean));
        HsLogUtil.e("topon - 开屏广告 - 点击");
    }

    /**
     * Same steps as the click callback, but saved with the event onAdShow; both go to the same
     * AdDatabase through saveAd.
     */
    @Override
    public void b(a_2 adStrategy) {
        if (adStrategy != null) {
            price = adStrategy.e;
        }
        AdBean adBean = new AdBean(adId, "splash", "onAdShow", 1, System.currentTimeMillis() / 1000, price);
        Task.callInBackground(() -> trackShow(adBean));
        HsLogUtil.e("topon - 开屏广告 - 显示1");
    }

    /**
     * Display callback: it records the show start for splashAd.b, then shows the ad inside
     * adContainer with a new c.a.i.b.k built from splashAd.
     */
    @Override
    public void a() {
        System.out.println("开屏-显示回调");
        //开屏埋点
        c.a.d.c.m.a(splashAd.b, "splash", "show", "start", "");
        // The ad is shown into adContainer only when LorveNo's context is set and both its app id
        // and app key are non-empty. Otherwise this only logs and does not navigate.
        if (LorveNo.getInstance().context != null && !TextUtils.isEmpty(LorveNo.getInstance().getAppId())
                && !TextUtils.isEmpty(LorveNo.getInstance().getAppKey())) {
            if (adContainer != null) {

                c.a.i.b.k splashAdListener = new c.a.i.b.k(splashAd);
                splashAd.c_4.a(this, adContainer, splashAdListener, null);
            } else {
                Log.e(splashAd.a, "Splash Container is null.");
            }

        } else {
            Log.e(splashAd.a, "SDK init error!");
        }
    }

    /**
     * A failed load goes through tryGoToMain, the same as a dismissal, so the user still reaches
     * the main activity.
     */
    @Override
    public void a(o adError) {
        HsLogUtil.e("topon - 开屏广告 - 加载失败：" + adError.a());
        System.out.println("开屏- topon on ad error " + adError.b());
        tryGoToMain();
    }

    /**
     * Dismissal goes through tryGoToMain, so a dismissal that arrives while the activity is paused
     * waits for onResume.
     */
    @Override
    public void a(a_2 adStrategy, q adCloseParams) {
        HsLogUtil.e("topon - 开屏广告 - 跳到main activity");
        System.out.println("开屏- topon onad dismiss ");
        tryGoToMain();
    }


    /**
     * Needs two signals before going on. When resumed is false, the call only sets it, and the
     * next onResume or callback completes the jump; for example, an empty ad id calls this from
     * onCreate, and the first onResume then goes to main. When onResume has already run, a
     * dismissal goes straight to checkPermissionsThenGo, and jumped stops later calls from
     * starting main again.
     */
    public void tryGoToMain() {
        if (!resumed) {
            resumed = true;
        } else {
            if (!jumped) {
                jumped = true;
                checkPermissionsThenGo();
            }
        }
    }

    /**
     * Clearing resumed means an ad that ends while the activity is paused only arms tryGoToMain,
     * which leaves the jump to onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        SPUtils.getInstance().put(Const.SP.ENABLE_DISPLAY_TOPON_SPLASH, false);
    }

    /**
     * Requests PERMISSION_MUST only when this is not called from inside onResume and some
     * permission is missing; request code 6 routes the answer to onRequestPermissionsResult.
     */
    private void checkPermissionsThenGo() {
        System.out.println("开屏- topon gotomain = " + inResume);
        if (!inResume && !PermissionUtils.isGranted(Const.PERMISSION_MUST)) {
            ActivityCompat.requestPermissions(this, Const.PERMISSION_MUST, permissionRequestCode);
            HsLogUtil.w("闪屏权限申请");
        } else {
            gotoMainActivity();
        }
    }


    /**
     * Goes to main on request code 6 whatever the grant results are, so a denied permission does
     * not block start-up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            HsLogUtil.d("权限返回-跳到主页");
            gotoMainActivity();
        }
    }


    /**
     * Finishing after startActivity removes the splash from the back stack, so Back does not
     * return to it.
     */
    private void gotoMainActivity() {
        Intent intent = new Intent(this, mainActivityClass);
        startActivity(intent);
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        finish();
    }

    /**
     * inResume is true only while this method runs, so a jump made from here skips the permission
     * request. If a callback has already armed resumed, this call completes the jump; setting
     * resumed at the end lets the next ad-ended callback pass tryGoToMain on its first call.
     */
    @Override
    public void onResume() {
        super.onResume();
        System.out.println("开屏- topon onresume = " + resumed);
        inResume = true;
        if (resumed) {
            tryGoToMain();
        }
        inResume = false;
        resumed = true;
    }

    /**
     * track show.
     */
    private Object trackShow(AdBean advert) {
        // Runs on the Task.callInBackground thread and returns null only to satisfy its callable
        // shape.
        AdDatabase.getInstance(this).saveAd(advert);
        return null;
    }



    /**
     * track click.
     */
    private Object trackClick(AdBean advert) {
        // Same save as trackShow; only the event stored in the AdBean differs.
        AdDatabase.getInstance(this).saveAd(advert);
        return null;
    }
}
