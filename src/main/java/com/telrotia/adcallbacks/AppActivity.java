/*
 * Hosts the Cocos game view and connects it to the small-game SDK. The static methods serve as
 * entry points for ad loads and shows, login, level reports and device queries, and each string
 * argument names a script function to call back. Results go back through invokeJs, which runs a
 * script call on the GL thread. Each show method first stores its callback name in a static field,
 * and the listener classes later report to that name. Lifecycle events are forwarded to
 * SDKWrapper, and pause, resume and destroy also go to SDKPlatform.
 */
package com.telrotia.adcallbacks;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.r;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfiguration;
import com.telrotia.smallgamesdk.model.HsSdkConfig;
import com.telrotia.smallgamesdk.report.ReportHelper;

import java.util.Map;

import org.cocos2dx.javascript.SDKWrapper;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {

    private static final String TAG = "HSTag";

    private static Cocos2dxGLSurfaceView mCocos2dxGLSurfaceView;
    private static HsSdkConfig adCallbackConfig;
    /**
     * These three containers are static and are created in initSmallGameSdk, so they stay null
     * until a task-root onCreate has run. The preload methods place ads in the containers of the
     * last instance that ran it.
     */
    private static FrameLayout mSplashContain;
    private static FrameLayout mBannerContain;
    private static FrameLayout mInfoFlownContain;

    /**
     * Holds the script function names stored by the latest show call of each kind, which the
     * listeners read when results arrive. A new show overwrites the name, so a result still
     * pending from an earlier show goes to the newer function.
     */
    static String sBannerAdCallbackName;
    static String sInsertAdCallbackName;
    static String sInfoFlownAdCallbackName;

    static String sRewardAdCallbackName;
    static String sFullAdCallbackName;

    /**
     * Written by the full-screen and reward listeners, whose close handlers set the flag back to
     * false.
     */
    static boolean sFullAdComplete;
    static boolean sRewardAdComplete;
    static boolean sInsertAdComplete;

    /**
     * This is set only when onCreate runs as task root, and cleared when that instance is
     * destroyed. While it is null, invokeJs drops every result and nativeVibrate cannot work.
     */
    private static AppActivity app;

    /**
     * The banner and interstitial listeners are static, built once when the class loads and shared
     * by every instance. The other three are built per instance and hold this activity.
     */
    private static BannerAdCallBack bannerAdCallBack = new BannerAdListener();
    private static InterstitialAdCallBack interstitialAdCallBack = new InterstitialAdListener();
    private FullScreenVideoAdCallBack fullScreenVideoAdCallBack = new FullScreenAdCallback(this);
    private RewardVideoAdCallBack rewardVideoAdCallBack = new RewardAdCallback(this);
    private InfoFlownAdCallback infoFlownAdCallback = new InfoFlowAdListener(this);

    /**
     * Adds three containers to the Cocos root frame: banner, then info-flow, then splash. The
     * splash container fills the screen and is added last, so it draws on top, and it starts out
     * GONE. This relies on mFrameLayout from the base class, so it must run after super.onCreate.
     * The listeners go into the config before SDKPlatform.init is called.
     */
    private void initSmallGameSdk() {
        //广告
        ViewGroup.LayoutParams bannerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBannerContain = new FrameLayout(this);
        mBannerContain.setLayoutParams(bannerParams);
        mFrameLayout.addView(mBannerContain);

        ViewGroup.LayoutParams infoFlownParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mInfoFlownContain = new FrameLayout(this);
        mInfoFlownContain.setLayoutParams(infoFlownParams);
        mFrameLayout.addView(mInfoFlownContain);

        ViewGroup.LayoutParams splashParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mSplashContain = new FrameLayout(this);
        mSplashContain.setLayoutParams(splashParams);
        mFrameLayout.addView(mSplashContain);
        mSplashContain.setVisibility(View.GONE);

        adCallbackConfig = new HsSdkConfig()
                .setDebug(false)
                .setCheckEmulator(true)
                .setSplashContain(mSplashContain)
                .setSplashOnResume(true)
                .setBannerAdCallBack(bannerAdCallBack)
                .setInterstitialAdCallBack(interstitialAdCallBack)
                .setInfoFlowAdCallBack(infoFlownAdCallback)
                .setRewardVideoAdCallBack(rewardVideoAdCallBack)
                .setFullScreenVideoAdCallBack(fullScreenVideoAdCallBack)
        ;

        // By this point the config already holds the containers and listeners it hands to the SDK.
        SDKPlatform.getInstance().init(this, adCallbackConfig, 2);

        HsLogUtil.setEnableLog(false);
    }


    /**
     * SDKWrapper sees the back press before super, which may finish the activity.
     */
    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
        HsLogUtil.d("1cocos - onbasepressed");
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
        HsLogUtil.d("1cocos - onconfiguration changed");
    }

    /**
     * A second instance stacked on an existing task returns right after super.onCreate. It then
     * builds no containers, initialises no SDK and does not become app.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!this.isTaskRoot()) {
            return;
        }
        //初始化sdk
        initSmallGameSdk();

        SDKWrapper.getInstance().init(this);
        app = this;
        HsLogUtil.d("1cocos - oncreate");
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        mCocos2dxGLSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The arguments are red, green, blue, alpha, depth and stencil sizes: RGB565 with no
        // alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        mCocos2dxGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        SDKWrapper.getInstance().setGLSurfaceView(mCocos2dxGLSurfaceView, this);
        HsLogUtil.d("1cocos - oncreate view");
        return mCocos2dxGLSurfaceView;
    }

    /**
     * app is cleared only when it points to this instance, so destroying a stacked non-root
     * instance leaves the root's bridge working. SDK shutdown is limited to task-root instances,
     * which matches where onCreate initialised them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (app == this) {
            app = null;
        }
        if (!this.isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
        SDKPlatform.getInstance().onDestroy();
        HsLogUtil.d("1cocos - ondestroy");
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
        HsLogUtil.d("1cocos - onnewintent");
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
        SDKPlatform.getInstance().onPause();
        HsLogUtil.d("1cocos - onpause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
        HsLogUtil.d("1cocos - onrestart");
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
        HsLogUtil.d("1cocos - onrestore instance");
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        SDKPlatform.getInstance().onResume();
        HsLogUtil.d("1cocos - onresume");
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
        HsLogUtil.d("1cocos - onsaveinstance");
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKWrapper.getInstance().onStart();
        //检查前台是否为全屏视频广告页
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String name = am.getRunningTasks(1).get(0).topActivity.getClassName();
        String ac = "com.bytedance.sdk.openadsdk.activity.base.TTFullScreenExpressVideoActivity";
        HsLogUtil.d("1cocos -         name.equals(ac) =" + name.equals(ac));
        HsLogUtil.d("1cocos -         name =" + name);
        if (ac.equals(name)) {
            if (mCocos2dxGLSurfaceView != null) {
                HsLogUtil.d("1cocos -  重绘");

            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
        HsLogUtil.d("1cocos - onstop");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
        HsLogUtil.d("1cocos - onactivity result");
    }

    /**
     * Copies each entry of the SDK's device map into a JSON object and returns its text directly,
     * unlike the entry points that answer through invokeJs. A null map gives "{}". A key that put
     * rejects is skipped after its stack trace is printed.
     */
    public static String getDeviceInfo() {
        Map<String, String> deviceInfo = SDKPlatform.getInstance().getDeviceInfo();
        JSONObject jsonObject = new JSONObject();
        if (deviceInfo != null) {
            for (String key : deviceInfo.keySet()) {
                try {
                    jsonObject.put(key, deviceInfo.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        Log.d(TAG, "getDeviceInfo: " + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * 获取私钥key
     */
    public static void md5_Key(String msg) {
        Log.e("md5_Key", "--------------获取私钥");
        String smallKey = SDKPlatform.getInstance().getSmallKey();
        Log.e("getSmallPublicKey", "--------------获取公钥  ==" + "     msg=" + msg);
        invokeJs(msg, smallKey);
    }


    public static void getLocalConfig() {
        System.out.println("初始化--------");
    }

    /**
     * 判断是否是模拟器
     */
    public static void isEmulate(String msg) {
        Log.e("isEmulate", "--------------判断是否是模拟器");
        int emulator = SDKPlatform.getInstance().isEmulator() ? 1 : 0;
        invokeJs(msg, emulator);
    }

    /**
     * 获取公钥key
     */
    public static void getSmallPublicKey(String msg) {
        Log.e("getSmallPublicKey", "--------------获取公钥");
        String smallPublicKey = SDKPlatform.getInstance().getSmallPublicKey();
        Log.e("getSmallPublicKey", "--------------获取公钥  ===" + smallPublicKey + "   msg=" + msg);
        invokeJs(msg, smallPublicKey);
    }

    /**
     * Every show method follows the same pattern. It stores the callback name, then asks the SDK
     * whether it may show. If the SDK refuses, the error code goes to the script at once; for
     * example, message "cb" yields cb(0).
     */
    public static void showInsertTableAd(String message) {
        sInsertAdCallbackName = message;
        if (SDKPlatform.getInstance().enableShowInsertAd()) {
            SDKPlatform.getInstance().showInsertTableAd();
        } else {
            invokeJs(sInsertAdCallbackName, JsCallbackResult.INSERT_AD_ERROR);
        }
    }

    public static void preloadInsertAd() {
        SDKPlatform.getInstance().preloadInsertAd();
    }

    public static void preloadFullScreenAd() {
        r.a("Primer", "-----preloadFullScreenAd");
        SDKPlatform.getInstance().preloadFullScreenAd();
    }


    /**
     * On success, the later outcome arrives through FullScreenAdCallback under the name stored
     * here.
     */
    public static void showFullScreenAd(String message) {
        r.a("Primer", "-----showFullScreenAd");
        sFullAdCallbackName = message;
        if (SDKPlatform.getInstance().enableShowFullAd()) {
            SDKPlatform.getInstance().showFullScreenAd();
        } else {
            invokeJs(sFullAdCallbackName, JsCallbackResult.FULL_AD_ERROR);
        }
    }

    public static void preloadRewardVideoAd() {
        r.a("Primer", "-----preloadRewardVideoAd  = ");
        SDKPlatform.getInstance().preloadRewardVideoAd();
    }

    /**
     * Despite its name, this shows the ad when enableShowRewardAd allows it. The result then comes
     * from RewardAdCallback; otherwise REWARD_AD_ERROR (0) is reported at once.
     */
    public static void loadRewardVideoAd(String message) {
        sRewardAdCallbackName = message;
        boolean success = SDKPlatform.getInstance().enableShowRewardAd();
        r.a("HsLog", "-----loadRewardVideoAd = " + success);
        if (success) {
            SDKPlatform.getInstance().showRewardAd();
        } else {
            r.a("HsLog", "-----loadRewardVideoAd error");
            invokeJs(sRewardAdCallbackName, JsCallbackResult.REWARD_AD_ERROR);
        }
    }

    /**
     * Places an express banner at the bottom centre of mBannerContain, so initSmallGameSdk must
     * have run first.
     */
    public static void preloadBannerAd() {
        HsLogUtil.d("预加载banner 广告-------- = ");
        AdConfiguration configuration = new AdConfiguration();
        configuration.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL)
                .setExpress(true)
                .setAdContainer(mBannerContain);
        SDKPlatform.getInstance().preloadBannerAd(configuration);
    }


    public static void showBannerAd(String message) {
        sBannerAdCallbackName = message;
        HsLogUtil.d("banner 广告---- = " + sBannerAdCallbackName);
        if (SDKPlatform.getInstance().enableShowBannerAd()) {
            SDKPlatform.getInstance().showBannerAd();
        } else {
            invokeJs(sBannerAdCallbackName, JsCallbackResult.BANNER_AD_ERROR);
        }
    }

    public static void hideBanner() {
        SDKPlatform.getInstance().hideBannerAd();
    }

    /**
     * position is a GravityType code; the ad goes into mInfoFlownContain.
     */
    public static void preloadInfoFlownAd(String position) {
        AdConfiguration configuration = new AdConfiguration();
        adjustInfoFlownPosition(position, configuration);
        configuration.setAdContainer(mInfoFlownContain);
        SDKPlatform.getInstance().preloadInfoFlownAd(configuration);
    }

    /**
     * Maps "1" to centre, "2" to top centre and "3" to bottom centre. Null, empty or unknown codes
     * such as "5" fall back to bottom centre. The isEmpty check also catches null before the
     * switch, which would throw on a null string.
     */
    private static void adjustInfoFlownPosition(String position, AdConfiguration configuration) {
        if (TextUtils.isEmpty(position)) {
            configuration.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            return;
        }
        switch (position) {
            case GravityType.CENTER:
                configuration.setGravity(Gravity.CENTER);
                break;
            case GravityType.CENTER_BOTTOM:
                configuration.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case GravityType.CENTER_TOP:
                configuration.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                break;
            default:
                configuration.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    public static void showInfoFlownAd(String message) {
        sInfoFlownAdCallbackName = message;
        HsLogUtil.d("广告 ---- == " + sInfoFlownAdCallbackName);
        if (SDKPlatform.getInstance().enableShowInfoFlowAd()) {
            SDKPlatform.getInstance().showInfoFlownAd();
        } else {
            invokeJs(sInfoFlownAdCallbackName, JsCallbackResult.INFOFLOWN_AD_ERROR);
        }
    }

    public static void HideInfoFlownAd() {
        SDKPlatform.getInstance().hideInfoFlownAd();
    }

    /**
     * Each login gets its own callback object holding message. Overlapping logins therefore report
     * to their own functions, unlike ads, which share the static names.
     */
    public static void weChatLogin(String message) {
        r.a("Primer", "-----weChatLogin");
        SDKPlatform.getInstance().weChatLogin(new WeChatLoginCallback(message));
    }

    /**
     * 上报关卡数据
     */
    public static void trackLevelData(String eventId, String pass, String fail) {
        Log.e("trackLevelData", "--------------关卡数据上报");
        ReportHelper.getInstance().trackLevelData(eventId, pass, fail);
    }


    public static void updateLevelData(String startOrEnd, String levelId) {
        ReportHelper.getInstance().updateLevelData(startOrEnd, levelId);
    }

    /**
     * 振动
     */
    public static void nativeVibrate() {
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(80);
        }
    }


    /**
     * Builds name(result): for example, "onAd" and 1 give onAd(1). A name that is still null,
     * because no show of that kind has run, concatenates as null(0).
     */
    static void invokeJs(String callbackName, int result) {
        // js运行在cocos线程上，需通过runOnGLThread调用
        if (app != null) {
            app.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callbackName + "(" + result + ")"));
        }
    }

    /**
     * args is inserted raw, so callers must pass JS source and quote strings themselves. For example,
     * "cb", 2 and "\"x\"" give cb(2,"x").
     */
    static void invokeJs(String callbackName, int code, String args) {

        if (app != null) {
            app.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callbackName + "("+ code + ","  + args  + ")"));
        }
    }

    /**
     * Wraps text in double quotes. For example, "cb" and abc give cb("abc"). text is not escaped, so it
     * must not contain a double quote or a backslash.
     */
    private static void invokeJs(String callbackName, String text) {
        if (app != null) {
            StringBuilder builder = new StringBuilder(text);
            builder.insert(0, '"');
            builder.insert(builder.length(), '"');
            app.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(callbackName + "(" + builder.toString() + ")"));
        }
    }
}
