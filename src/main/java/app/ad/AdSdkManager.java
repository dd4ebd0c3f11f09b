/*
 * Central ad and device setup, held as a lazily created singleton. init records the channel and
 * user agents, runs TTAdSdk.init once per process, creates the shared ad loader on
 * AdDisplayManager and resolves a device id that is handed to OaidCallback. The ad loading methods
 * read the adParameter stored by AdConfigCallback, fill in missing code ids from it and post work
 * to the UI thread before building AdSlots. Other methods preload splash ads and show them again
 * on resume, exit on emulators, hide the banner and info-flow containers, and send a tourist login
 * answered by TouristLoginCallback.
 */
package app.ad;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.util.SdkUtils;
import ads.display.AdDisplayManager;
import ads.display.FullScreenVideoLoadListener;
import ads.display.InfoFlowLoadListener;
import ads.display.SplashLoadListener;
import app.net.HttpHelper;
import app.net.util.CryptoUtil;
import app.net.util.DeviceChecker;
import bolts.Task;

import com.blankj.utilcode.util.F;
import com.blankj.utilcode.util.SPUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.callback.CallBack;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.comm.SmallRouter;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;
import com.telrotia.smallgamesdk.model.Constants;
import com.telrotia.smallgamesdk.report.TimingExecutor;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * SDK 管理器，负责初始化广告平台和 SDK。
 */
public class AdSdkManager {
    /**
     * Assigned only as the last step of init, so methods that run earlier, or after init returned
     * early, see null.
     */
    public Context context;
    /**
     * Created lazily by getInstance.
     */
    public static AdSdkManager instance;
    public AdConfig adConfig;
    public IWXAPI wxApi;
    public CallBack callback;
    /**
     * Server ad configuration assigned by AdConfigCallback; it stays null until that response is
     * parsed, and the ad loaders take their fallback code ids from it.
     */
    public AdParameter adParameter;
    public TimingExecutor timingExecutor;

    public int wechatResumeCount = 0;

    /**
     * Static, so it is shared by every instance. appKey holds the small-game key encrypted under
     * "h_k"; getConfigKey returns it decrypted. publicKey holds the platform public key encrypted
     * under "h_k_p".
     */
    public static String channelName = "";
    public static String appKey = "";
    public static String publicKey = "";

    public String channel;
    public String sdkVersion;

    public String userAgent;
    public    String webUserAgent;
    /**
     * Static, so the id outlives any one instance; init skips the device-id lookup when this is
     * already non-empty, and OaidCallback.onSuc sets it.
     */
    public static String oaid;
    public long startTime;
    public long endTime;

    public AdSdkManager() {
        timingExecutor = new TimingExecutor(context);
    }

    /**
     * 初始化：读取渠道与 UA，初始化穿山甲 SDK 并获取 OAID。
     */
    public void init(Context context) {

        channel = c.b.a.a.a_2.b(context);

        sdkVersion = "1.0.0";
        // Kept when already set, so calling init again does not overwrite it.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = System.getProperty("http.agent");
        }

        // Building a WebView needs a Context; with a null context init stops here, before SDK
        // setup, the device-id lookup and the context assignment.
        if (TextUtils.isEmpty(webUserAgent)) {
            if (context == null) {
                return;
            } else {
                WebView webView = new WebView(context);
                webUserAgent = webView.getSettings().getUserAgentString();
                // The WebView is only needed to read its default user agent, so it is destroyed at
                // once.
                webView.destroy();
            }

        }

        String application = SdkUtils.getConfigValue(context, "tt_appid");

        AdDisplayManager adManager = AdDisplayManager.getInstance();
        // 初始化穿山甲SDK
        if (!SdkUtils.initialized) {
            if (TextUtils.isEmpty(application)) {
                if (AdSdkManager.getInstance().adParameter == null) {
                    application = "";
                } else {
                    application = AdSdkManager.getInstance().adParameter.getToutiao_ad_appid();
                }
            }
            TTAdSdk.init(context,
                    new TTAdConfig.Builder()
                            .appId(application)
                            .useTextureView(true) // 使用TextureView控件播放视频
                            .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                            .directDownloadNetworkType(4, 3, 5) // 允许直接下载的网络状态集合
                            .supportMultiProcess(false)//是否支持多进程，true支持
                            .needClearTaskReset()
                            .build());
            SdkUtils.initialized = true;
        }
        // Recreated on every init call, unlike the one-time SDK initialization above.
        adManager.adLoader = SdkUtils.getAdManager().createAdNative(context);

        CallBack oaidCallBack = new OaidCallback(this, context);
        // Device-id order: a cached static oaid is reported at once; otherwise a non-empty IMEI is
        // reported and the all-zero id is saved; otherwise the OAID SDK is queried only if
        // READ_PHONE_STATE is granted, and without that permission only the all-zero id is saved
        // and OaidCallback is not called.
        if (oaid != null && oaid.length() > 0) {
            oaidCallBack.onSuc(oaid);
        } else {
            String imei = SdkUtils.getImei(context);
            if (imei == null || imei.isEmpty()) {
                boolean canReadPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                if (canReadPhoneState) {
                    fetchOaid(context, oaidCallBack);
                } else {
                    SPUtils.getInstance().put("oaid", "00000000-0000-0000-0000-000000000000");
                }
            } else {
                SPUtils.getInstance().put("oaid", "00000000-0000-0000-0000-000000000000");
                oaidCallBack.onSuc(imei);
            }
        }
        this.context = context;
    }

    public String getConfigKey() {
        return CryptoUtil.instance.decrypt(appKey, "h_k");
    }

    /**
     * 单例模式获取 SDK 实例。
     */
    public static AdSdkManager getInstance() {
        // Double-checked locking: the outer check skips synchronization once the instance exists,
        // and the inner check stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (AdSdkManager.class) {
                if (null == instance) {
                    instance = new AdSdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * 预加载开屏广告
     *
     * @param activity 上下文
     */
    public final void preloadSplashAd(Activity activity) {
        // The same isSplashOnResume flag that gates onResumeSplash gates the preload here; when it
        // is false nothing is loaded.
        boolean isOpenSplashOnPause = SDKPlatform.getInstance().getAdCallbackConfig().isSplashOnResume();


        HsLogUtil.d("是否开启 onpause 加载= " + isOpenSplashOnPause);
        String codeId;
        if (isOpenSplashOnPause) {
            HsLogUtil.d("onPause 开屏广告预加载");
            codeId = SdkUtils.getConfigValue(activity, "TTSplash_adid");
        } else {
            return;
        }
        // 构建广告请求
        AdDisplayManager adManager = AdDisplayManager.getInstance();
        // The accepted image size is the full screen size in pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(SdkUtils.getScreenWidth(activity), SdkUtils.getScreenHeight(activity))
                .build();
        // adLoader is set by init, so before init runs the preload is skipped without notice; 3000
        // is the load timeout in milliseconds.
        if (adManager.adLoader != null) {
            adManager.adLoader.loadSplashAd(adSlot, new SplashLoadListener(adManager, activity, codeId), 3000);
        }
    }

    /**
     * Returns true when any detector yields a hit: device info first, then the file-path probes,
     * then emulator info, each consulted only while the list is still empty; any exception gives
     * false.
     */
    public boolean isEmulator(Context context) {
        try {
            List list = DeviceChecker.getDeviceInfo(context);

            boolean flag = false;

            if (list.size() == 0) {
                // 第 0 个路径以不存在为命中，其余路径以存在为命中
                for (int i = 0; i < DeviceChecker.emulatorPaths.length; i++) {
                    // For example, with three paths, a missing path 0 and an existing path 2 add
                    // the indices 0 and 2.
                    if (i == 0 ? !new File(DeviceChecker.emulatorPaths[i]).exists() : new File(DeviceChecker.emulatorPaths[i]).exists()) {
                        list.add(i);
                    }
                }
            }


            if (list.size() == 0) {
                list = DeviceChecker.getEmulatorInfo(context);
            }
            if (list.size() == 0) {
                flag = false;
            } else {

                String s = list.toString();
                // toString never returns null, so a non-empty list always gives true.
                flag = s != null;
            }

            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Shows a message, then kills the process from the main thread 3000 ms later so the message
     * has time to appear; it reads the context field, so it depends on init having run.
     */
    public final void exitIfEmulator() {
        boolean isOpenCheckEmulator = SDKPlatform.getInstance().getAdCallbackConfig().isCheckEmulator();
        if (isOpenCheckEmulator) {
            if (isEmulator(context)) {
                F.a("禁止模拟器运行，请在手机畅玩");
                new Handler(Looper.getMainLooper()).postDelayed(() -> Process.killProcess(Process.myPid()), 3000);

            }
        }
    }

    private void loadFullScreenVideoAd(AdConfig adConfig, FullScreenVideoAdCallBack fullScreenVideoAdCallBack) {
        // Only TOUTIAO configs are handled and other SDK types return without any callback; a code
        // id of length 0 or 1 counts as missing and is replaced by the server video ad id, which
        // needs adParameter to be non-null.
        if (adConfig.getSdk_type() == AdConfig.SDK_TYPE.TOUTIAO) {
            if (adConfig.getCodeId() == null || adConfig.getCodeId().length() <= 1) {
                adConfig.setCodeId(adParameter.getVideo_ad_id().getValue());
            }
            // 构建广告请求
            AdDisplayManager adManager = AdDisplayManager.getInstance();
            AdSlot adSlot = adManager.buildAdSlot(adConfig);
            // A new TTAdNative is made from the config's context for each request instead of
            // reusing the shared adLoader.
            TTAdNative ttAdNative = SdkUtils.getAdManager().createAdNative(adConfig.getContext());
            ttAdNative.loadFullScreenVideoAd(adSlot, new FullScreenVideoLoadListener(adManager, fullScreenVideoAdCallBack, adConfig));
        }
    }

    private void loadInfoFlowAd(AdConfig adConfig, InfoFlownAdCallback infoFlownAdCallback) {
        // Same TOUTIAO filter and code-id fallback as the video path, using the information-flow
        // ad id.
        if (adConfig.getSdk_type() == AdConfig.SDK_TYPE.TOUTIAO) {
            if (adConfig.getCodeId() == null || adConfig.getCodeId().length() <= 1) {
                adConfig.setCodeId(adParameter.getInformation_flow_ad_id().getValue());
            }
            AdDisplayManager adManager = AdDisplayManager.getInstance();
            HsLogUtil.d("信息流广告id：" + adConfig.getCodeId());
            // Requests a single express ad sized by the config's expressW and expressH.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.getCodeId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(adConfig.getExpressW(), adConfig.getExpressH())
                    .build();
            // Stored on the shared AdDisplayManager, so each info-flow request replaces the
            // gravity of the previous one.
            adManager.gravity = adConfig.getGravity();
            TTAdNative ttAdNative = SdkUtils.getAdManager().createAdNative(adConfig.getContext());
            ttAdNative.loadNativeExpressAd(adSlot, new InfoFlowLoadListener(adManager, adConfig, infoFlownAdCallback));
        }
    }

    public void loadInterstitialAd(Activity activity) {
        InterstitialAdCallBack interstitialAdCallBack = SDKPlatform.getInstance().getAdCallbackConfig().getInterstitialAdCallBack();
        // This check comes before the adParameter check, so a missing callback throws even when no
        // configuration is loaded.
        if (interstitialAdCallBack == null) {
            throw new IllegalArgumentException("InterstitialAdCallBack must not be null");
        }


        if (adParameter == null) {
            return;
        }
        String interstitialAdId = adParameter.getInterstitial_ad_id().getValue();
        HsLogUtil.d("interstitia codeid = " + interstitialAdId);
        // Blank width and height default to 350 and 200; a non-numeric value makes Integer.valueOf
        // throw NumberFormatException.
        String interstitialAdWidth = getInstance().adParameter.getInterstitial_ad_id().getWidth();
        String interstitialAdHeight = getInstance().adParameter.getInterstitial_ad_id().getHeight();

        // 加载插屏广告
        AdConfig adConfig = new AdConfig();
        adConfig
                .setContext(activity)
                .setCodeId(interstitialAdId)
                .setExpressW(TextUtils.isEmpty(interstitialAdWidth) ? 350 : Integer.valueOf(interstitialAdWidth))
                .setExpressH(TextUtils.isEmpty(interstitialAdHeight) ? 200 : Integer.valueOf(interstitialAdHeight))
                .setSdk_type(AdConfig.SDK_TYPE.TOUTIAO);

        if (adConfig.getCodeId() == null || adConfig.getCodeId().length() <= 1) {
            adConfig.setCodeId(adParameter.getInterstitial_ad_id().getValue());
        }
        // The load is posted to the UI thread of the activity stored in the config and carried out
        // by InterstitialAdLoader.
        adConfig.getContext().runOnUiThread(new InterstitialAdLoader(this, adConfig, interstitialAdCallBack));
    }

    /**
     * Public entry for video ads: the load is posted to the UI thread of the config's activity, so
     * callers may be on any thread.
     */
    public final void postLoadFullScreenVideoAd(AdConfig adConfig, FullScreenVideoAdCallBack fullScreenVideoAdCallBack) {
        adConfig.getContext().runOnUiThread(() -> {
            loadFullScreenVideoAd(adConfig, fullScreenVideoAdCallBack);
        });
    }

    /**
     * Sends a form POST to the login route with each null argument sent as an empty string and an
     * empty token header; the response goes to TouristLoginCallback.
     */
    public final void requestLogin(String gameId, String channelId, String mac, String deviceId,
                              String androidId, String timestamp, String sign) {
        HttpHelper httpHelper = HttpHelper.withBaseUrl(SmallRouter.getUrl(SmallRouter.Cmd.LOGIN));
        if (httpHelper.params != null) {
            httpHelper.params.clear();
        }
        httpHelper.params.put("game_id", gameId == null ? "" : gameId);
        httpHelper.params.put("channel_id", channelId == null ? "" : channelId);
        httpHelper.params.put("mac", mac == null ? "" : mac);
        // The deviceId argument is sent as oaid first; the same variable is then reused for the
        // IMEI read through the context field.
        httpHelper.params.put("oaid", deviceId == null ? "" : deviceId);
        deviceId = SdkUtils.getImei(context);
        httpHelper.params.put("imei", deviceId == null ? "" : deviceId);
        httpHelper.params.put("android_id", androidId == null ? "" : androidId);
        httpHelper.params.put("timestamp", timestamp == null ? "" : timestamp);
        httpHelper.params.put("sign", sign == null ? "" : sign);
        TouristLoginCallback loginCallback = new TouristLoginCallback(this);
        FormBody.Builder builder = new FormBody.Builder();
        // Form fields follow the iteration order of params.
        for (String key : httpHelper.params.keySet()) {
            builder.add(key, httpHelper.params.get(key));
        }
        httpHelper.execute(new Request.Builder().url(httpHelper.baseUrl).post(builder.build()).header("token", "").build(), loginCallback);
    }

    public final void postLoadInfoFlowAd(AdConfig adConfig, InfoFlownAdCallback infoFlownAdCallback) {
        adConfig.getContext().runOnUiThread(() -> {
            loadInfoFlowAd(adConfig, infoFlownAdCallback);
        });
    }

    public final void fetchOaid(Context context, CallBack oaidCallBack) {
        // Inside the listener, every path ends by saving the chosen id to SPUtils and
        // Constants.UUID and calling oaidCallBack.onSuc; an unsupported supplier, a missing
        // permission or an empty id all end with the all-zero id.
        MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {

            String oaid = null;
            if (supplier != null && supplier.isSupported()) {
                boolean canReadPhoneState = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                if (canReadPhoneState) {
                    oaid = supplier.getOAID();
                }
            } else {
                oaid = "00000000-0000-0000-0000-000000000000";
                HsLogUtil.d("support oaid = false");
            }

            if (oaid == null || oaid.equals("")) {
                oaid = "00000000-0000-0000-0000-000000000000";
            }
            HsLogUtil.d("oaid = " + oaid);
            SPUtils.getInstance().put("oaid", oaid);
            Constants.UUID = oaid;
            oaidCallBack.onSuc(oaid);
        });
    }


    /**
     * Only hides the container; the ad view stays in place, and a null activity is ignored.
     */
    public void hideInfoFlowAd(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            AdDisplayManager manager = AdDisplayManager.getInstance();
            FrameLayout expressAdView = manager.expressContainer;
            if (expressAdView != null) {
                expressAdView.setVisibility(View.GONE);
            }
        });
    }

    public final void onResumeSplash() {
        boolean isOpenSplashOnResume = SDKPlatform.getInstance().getAdCallbackConfig().isSplashOnResume();
        HsLogUtil.d("是否开启 onresume 加载= " + isOpenSplashOnResume);
        // With the flag on, the first resume where enableDisplaySplash is unset only stores true,
        // so the splash is shown from the next resume on, when the preloaded splash view is
        // swapped into the container on the UI thread.
        if (isOpenSplashOnResume) {
            if (SPUtils.getInstance().getBoolean("enableDisplaySplash")) {
                Task.call(() -> {
                    AdDisplayManager adManager = AdDisplayManager.getInstance();
                    FrameLayout splashContainer = SDKPlatform.getInstance().getAdCallbackConfig().getSplashContain();
                    // Without a container or a preloaded ad, the ad reference is cleared and the
                    // container is hidden so that no empty container stays visible.
                    if (splashContainer != null && adManager.splashAd != null) {
                        HsLogUtil.d("onresume 显示开屏广告");
                        splashContainer.setVisibility(View.VISIBLE);
                        // Cleared first so that a view left from an earlier splash is not stacked
                        // under the new one.
                        splashContainer.removeAllViews();
                        splashContainer.addView(adManager.splashAd.getSplashView());
                    } else {
                        adManager.splashAd = null;
                        FrameLayout splashContainer1 = SDKPlatform.getInstance().getAdCallbackConfig().getSplashContain();
                        if (splashContainer1 != null) {
                            splashContainer1.setVisibility(View.GONE);
                        }
                        return null;
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
            } else {
                SPUtils.getInstance().put("enableDisplaySplash", true);
            }
        } else {
            return;
        }
    }

    /**
     * Hides the banner container and also makes it not clickable; a null activity is ignored.
     */
    public void hideBannerAd(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            AdDisplayManager manager = AdDisplayManager.getInstance();
            if (manager.bannerContainer != null) {
                manager.bannerContainer.setVisibility(View.GONE);
                manager.bannerContainer.setClickable(false);
            }
        });
    }
}
