/*
 * Central singleton through which a game drives the ad and login SDK. init() stores the activity,
 * config and channel type, then starts several asynchronous requests: ad-platform config, Android
 * config, a token refresh or login, and a guest login. Every preload, show, hide and availability
 * method switches on mChannelType. Channel 1 goes through AdSdkManager and AdDisplayManager
 * (ByteDance express ads), channel 2 goes through the AdContext singleton, and any other value
 * does nothing. Most ad work is wrapped in bolts Task.call on Task.UI_THREAD_EXECUTOR, so it runs
 * later on the main thread. Preload and lifecycle methods return early until init() has set
 * isInit; the show and hide methods do not check it.
 */
package com.telrotia.smallgamesdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import c.a.a.b.g;
import c.a.b.a.a.f;
import c.a.d.c.b_2;
import c.a.d.c.m;
import c.a.d.f.B;
import c.a.d.f.D;
import c.a.d.f.V;
import c.a.d.f.f_2;
import c.a.d.f.g_2;
import c.a.f.b.d_2;
import c.a.f.c.a_2;
import app.net.HttpHelper;
import app.ad.infoflow.NativeAdHolder;
import app.ad.infoflow.InfoFlowEventListener;
import app.ad.infoflow.AdContext;
import app.ad.topon.infoflow.InfoFlowParams;
import ads.display.AdDisplayManager;
import ads.display.BannerAdListener;
import app.ad.db.AdDatabase;
import app.net.util.CryptoUtil;
import app.net.util.SignUtil;
import app.ad.LoginCallback;
import app.ad.AdSdkManager;
import app.ad.AdConfigCallback;
import app.ad.AdConfigReadyCallback;
import app.ad.ToponCallback;
import app.ad.RewardVideoAdLoader;
import app.ad.TokenRefresher;
import app.lorveno.LorveNo;
import app.util.SdkUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.callback.CallBack;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.Const;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.comm.HsRouter;
import com.telrotia.smallgamesdk.comm.SmallRouter;
import com.telrotia.smallgamesdk.manager.topon.TopOnSplashActivity;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdConfiguration;
import com.telrotia.smallgamesdk.model.AdParameter;
import com.telrotia.smallgamesdk.model.HsSdkConfig;
import com.telrotia.smallgamesdk.report.HSReporter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import bolts.Task;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class SDKPlatform {

    /**
     * Set once in the constructor to the AdSdkManager singleton. Its public fields (context,
     * adParameter, adConfig, channel, startTime, endTime, wechatResumeCount, wxApi) are read and
     * written directly from many methods here, so changes to that class ripple into this one.
     */
    public AdSdkManager mSmallGameSdk;
    /**
     * True only after init() received a non-null activity and config; a later init() with a null
     * argument sets it back to false but keeps the previously stored activity, context and config.
     */
    public boolean isInit;
    /**
     * Supplies the per-ad-type callbacks that channel 1 preloads demand to be non-null, plus the
     * debug and emulator-check flags.
     */
    public HsSdkConfig mHsConfig;
    /**
     * Holds the activity's base context from init(), not the application context; it is also
     * passed into AdSdkManager and every config lookup.
     */
    public Context mContext;
    public Activity mActivity;

    /**
     * Created lazily by getInstance(); the constructor is public, so code holding a separately
     * constructed instance would not share this one's init state.
     */
    public static SDKPlatform sInstance;

    public int getChannelType() {
        return mChannelType;
    }

    /**
     * Expected to be 1 or 2; with any other value every ad switch hits its empty default, so
     * preloads and shows do nothing and every enableShow method returns false.
     */
    public int mChannelType;

    public HsSdkConfig getAdCallbackConfig() {
        return mHsConfig;
    }


    /**
     * Double-checked creation: the unsynchronised null test skips locking once the instance
     * exists, and the second test inside the lock stops two racing threads from each creating one.
     */
    public static SDKPlatform getInstance() {
        if (sInstance == null) {
            synchronized (SDKPlatform.class) {
                if (sInstance == null) {
                    sInstance = new SDKPlatform();
                }
            }
        }
        return sInstance;
    }


    public Context getContext() {
        return mContext;
    }

    /**
     * Binds the shared AdSdkManager, so every instance of this class works against the same
     * manager state.
     */
    public SDKPlatform() {
        mSmallGameSdk = AdSdkManager.getInstance();
    }


    /**
     * Throws on a null context, otherwise logs the channel value read from the context and
     * initialises AdSdkManager with it. It touches no field here and does not set isInit, so
     * init() is still required afterwards.
     */
    public void adInit(Context context) {
        if (context == null) {
            throw new RuntimeException("context not be null");
        }
        String channel = c.b.a.a.a_2.b(context);
        HsLogUtil.d("hume application 信息：mHumeChannel = " + channel + "   mHumeVersion = 1.0.0");
        AdSdkManager.getInstance().init(context);

    }

    /**
     * Throws instead of returning false before a successful init(), because the check needs
     * mContext; the answer itself comes from AdSdkManager.
     */
    public boolean isEmulator() {
        if (!isInit) {
            throw new RuntimeException("not init");
        }
        return mSmallGameSdk.isEmulator(mContext);
    }

    /**
     * Must run before any preload, lifecycle or WeChat call, since those return early while isInit
     * is false. The requests it fires complete asynchronously, so adParameter and the token may
     * still be missing when the first ad call arrives.
     */
    public void init(Activity activity, HsSdkConfig config, int channel) {

        // A null activity or config is rejected silently, with no exception, only by leaving
        // isInit false.
        if (activity == null) {
            isInit = false;
            return;
        }

        if (config == null) {
            isInit = false;
            return;
        }
        // The flag is set before any request is made, so isInit being true says only that
        // arguments were valid, not that the network setup below succeeded.
        isInit = true;
        mContext = activity.getBaseContext();
        mActivity = activity;
        mChannelType = channel;
        mHsConfig = config;

        // Logging is enabled from the activity first, so the log lines below already follow that
        // setting.
        HsLogUtil.enableLog(activity);
        // CryptoUtil gets its context and certificate subject here, before the encrypt and decrypt
        // calls further down that store the app key and public key under their aliases.
        CryptoUtil cryptoUtil = CryptoUtil.instance;
        cryptoUtil.context = mContext;
        cryptoUtil.subject = "CN=MyKey, O=Android Authority";
        HsLogUtil.d("hume 信息：mHumeChannel = " + mSmallGameSdk.channel + "   mHumeVersion = "
                + mSmallGameSdk.sdkVersion);

        // TopOn ad configuration
        String toponGameKey = SdkUtils.getConfigValue(mSmallGameSdk.context, "game_id");
        // Both ids are read from the manager's context as it stands before this method assigns
        // mContext to it further down, so they depend on whatever context adInit() or earlier code
        // gave the manager.
        String toponChannelId = SdkUtils.getConfigValue(mSmallGameSdk.context, "channel_id");
        HttpHelper toponRequest = HttpHelper.withBaseUrl(SmallRouter.getUrl(SmallRouter.Cmd.TOPON_CONFIG));
        Map<String, String> toponParams = toponRequest.params;
        // Any entries already in the request's params map are cleared before filling, so only the
        // two ids below go out; a missing config value is sent as an empty string, not omitted.
        if (toponParams != null) {
            toponParams.clear();
        }
        toponRequest.params.put("game_key", toponGameKey == null ? "" : toponGameKey);
        toponRequest.params.put("channel_id", toponChannelId == null ? "" : toponChannelId);
        // Asynchronous POST; the response is handled by ToponCallback against the shared manager,
        // not here.
        toponRequest.postToBaseUrl(new ToponCallback(mSmallGameSdk));
        mSmallGameSdk.exitIfEmulator();

        // Android configuration
        AdConfigReadyCallback readyCallback = new AdConfigReadyCallback(mSmallGameSdk);
        // From here on the manager works with this activity's base context, which the config
        // request and the later device-id lookups rely on.
        mSmallGameSdk.context = mContext;
        String configGameId = SdkUtils.getConfigValue(mContext, "game_id");
        String configAppId = SdkUtils.getConfigValue(mContext, "appid");
        String configChannelId = SdkUtils.getConfigValue(mContext, "channel_id");
        HttpHelper configRequest = HttpHelper.withBaseUrl(SmallRouter.getUrl(SmallRouter.Cmd.ANDROID_CONFIG));
        configRequest.params.put("game_id", configGameId == null ? "" : configGameId);
        configRequest.params.put("channel_id", configChannelId == null ? "" : configChannelId);
        configRequest.params.put("appid", configAppId == null ? "" : configAppId);
        // AdConfigCallback receives the ready callback so it can run once the Android config
        // response arrives; the ad ids that preloads read from adParameter presumably come from
        // this path, which is why preloads do nothing until it finishes.
        configRequest.postToBaseUrl(new AdConfigCallback(mSmallGameSdk, readyCallback));

        // Token request signed over the sorted device parameters
        String gameId = SdkUtils.getConfigValue(mSmallGameSdk.context, "game_id");
        String channelId = SdkUtils.getConfigValue(mSmallGameSdk.context, "channel_id");
        String mac = DeviceUtils.getMacAddress();
        String oaid = SPUtils.getInstance().getString("oaid");
        String androidId = DeviceUtils.getAndroidID();
        // The token timestamp is in seconds, unlike the guest-login ts below, which is in
        // milliseconds.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // A TreeMap iterates keys in ascending order, so the signed string is the values in the
        // order android_id, channel_id, game_id, imei, mac, oaid, timestamp, regardless of
        // insertion order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("game_id", gameId);
        map.put("channel_id", channelId);
        map.put("mac", mac);
        map.put("oaid", oaid);
        map.put("imei", SdkUtils.getImei(mSmallGameSdk.context));
        map.put("android_id", androidId);
        map.put("timestamp", timestamp);
        StringBuilder builder = new StringBuilder();
        // Each key=value pair is logged, device ids included, but only the values are appended,
        // with no keys or separators. For example android_id "a1", channel_id "7", game_id "9", a
        // null imei, mac "m", oaid "o" and timestamp "100" give "a179mo100", because null becomes
        // an empty string.
        for (String key : map.keySet()) {
            HsLogUtil.d(key + "=" + map.get(key));
            builder.append(map.get(key) == null ? "" : map.get(key));
        }
        // Both keys are kept only in encrypted form in static AdSdkManager fields;
        // getSmallPublicKey() and the sign below decrypt them with the same alias, so the alias
        // constants must not change between encrypt and decrypt.
        AdSdkManager.appKey = CryptoUtil.instance.encrypt("YOUR_SMALL_GAME_KEY", Const.APP_KEY_ALIAS);
        AdSdkManager.publicKey = CryptoUtil.instance.encrypt("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAttXjcI7qSevfz08RGeCRag++1ZEqreJMFDf0CTkh7+0zFi4RLxjDUbq4Md4pakxmvv4/y8d5HKURhqieWRrLECVextLNeK6E9JyIIOqWI5AfYhenDphLSHwvG/oc2jit0Z1ogseEvpOiRAbqpqDCLEcFznLQnTFNBVri7JxCJoJm1pNXKHOWOitxntPGxWf27e66nwUHhLwVxYALN1m4kkbBtpgxwG3kWg7HfgTTqbCCqkhO8qMYhbs3U7mrZLos0jETN6Lvjwz2F5TNW26F/pY6haJtFSzLVxQ7uyyZmMj/Gzk/K6aTmFxIqhGdtjoK9fOwM2RCxKpOynHCuhZsrwIDAQAB",
                Const.PUBLIC_KEY_ALIAS);
        // The decrypted app key is appended after the concatenated values, making the signature
        // input, for the example above, "a179mo100" followed by the key; changing the map keys
        // changes the order and therefore the signature.
        String sign = SignUtil.sign(builder.append(CryptoUtil.instance.decrypt(AdSdkManager.appKey, Const.APP_KEY_ALIAS)).toString());
        map.put("sign", sign);
        // A non-empty stored small_token means an earlier session logged in, so a refresh request
        // is sent with the same parameters and signature. Otherwise a fresh login request is made.
        // In both cases imei is part of the signature but is not passed on as a value.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("small_token"))) {
            HttpHelper.withBaseUrl(SmallRouter.getUrl(SmallRouter.Cmd.REFRESH_TOKEN))
                    .getFromBaseUrl(new TokenRefresher(mSmallGameSdk, gameId, channelId, mac, oaid, androidId, timestamp, sign));
        } else {
            mSmallGameSdk.requestLogin(gameId, channelId, mac, oaid, androidId, timestamp, sign);
        }

        // Guest account: MD5 of the first available device id (mac, oaid, imei, android id) plus game id
        String username = "";
        String password = "";
        // The first non-empty id in the order MAC, oaid, IMEI, Android ID is hashed together with
        // game_id. If all four are empty, username and password both stay empty strings and the
        // guest login is still sent.
        if (DeviceUtils.getMacAddress().equals("")) {
            if (SPUtils.getInstance().getString("oaid").equals("")) {
                if (SdkUtils.getImei(mContext).equals("")) {
                    if (!DeviceUtils.getAndroidID().equals("")) {
                        username = EncryptUtils.encryptMD5ToString(new StringBuilder().append(DeviceUtils.getAndroidID())
                                .append(SdkUtils.getConfigValue(mContext, "game_id")).toString()).toLowerCase();
                    }
                } else {
                    username = EncryptUtils.encryptMD5ToString(new StringBuilder().append(SdkUtils.getImei(mContext))
                            .append(SdkUtils.getConfigValue(mContext, "game_id")).toString()).toLowerCase();
                }
            } else {
                username = EncryptUtils.encryptMD5ToString(new StringBuilder()
                        .append(SPUtils.getInstance().getString("oaid"))
                        .append(SdkUtils.getConfigValue(mContext, "game_id")).toString()).toLowerCase();
            }
        } else {
            username = EncryptUtils.encryptMD5ToString(new StringBuilder().append(DeviceUtils.getMacAddress())
                    .append(SdkUtils.getConfigValue(mContext, "game_id")).toString()).toLowerCase();
        }
        // An MD5 hex string is 32 characters, so any hashed username passes and the password is
        // its first seven characters; for a hash starting "0a1b2c3d4e" the password is "0a1b2c3".
        // An empty username leaves the password empty.
        if (username.length() > 7) {
            password = username.substring(0, 7);
        }
        HsLogUtil.d("anyLogin username = " + username);
        // One millisecond timestamp feeds both the sign source and the ts parameter; reading the
        // clock twice would make the server-side signature check fail.
        long currentTimeMillis = System.currentTimeMillis();
        // The sign source is username, mid, password, game_id, millis and the login key
        // concatenated in that order. A missing config value becomes the text "null" here, whereas
        // the request parameters below send "" for the same value.
        String signSource = username + SdkUtils.getConfigValue(mContext, "mid") + password + SdkUtils.getConfigValue(mContext, "game_id")
                + currentTimeMillis + "YOUR_LOGIN_SIGN_KEY";
        HttpHelper loginRequest = HttpHelper.withBaseUrl(HsRouter.getUrl(HsRouter.Cmd.GUEST_LOGIN));
        String device = DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel();
        // device, account and the user-agent strings describe the device to the guest-login
        // endpoint; missing values are sent as empty strings, never dropped, so the server always
        // sees every key.
        loginRequest.params.put("device", device == null ? "" : device);
        loginRequest.params.put("account", username);
        loginRequest.params.put("regType", "0");
        String userAgentSystem = AdSdkManager.getInstance().userAgent;
        loginRequest.params.put("userAgent_system", userAgentSystem == null ? "" : userAgentSystem);
        String userAgentWebview = AdSdkManager.getInstance().webUserAgent;
        loginRequest.params.put("userAgent_webview", userAgentWebview == null ? "" : userAgentWebview);
        String humeChannel = mSmallGameSdk.channel;
        loginRequest.params.put("tt_channel_id", humeChannel == null ? "" : humeChannel);
        String appId = SdkUtils.getConfigValue(mContext, "appid");
        loginRequest.params.put("appid", appId == null ? "" : appId);
        String packageName = mContext.getPackageName();
        loginRequest.params.put("package", packageName == null ? "" : packageName);
        // game_id and gid carry the same config value, and mid and member below likewise share one
        // value; all four keys are filled.
        String loginGameId = SdkUtils.getConfigValue(mContext, "game_id");
        loginRequest.params.put("game_id", loginGameId == null ? "" : loginGameId);
        String gid = SdkUtils.getConfigValue(mContext, "game_id");
        loginRequest.params.put("gid", gid == null ? "" : gid);
        String mid = SdkUtils.getConfigValue(mContext, "mid");
        loginRequest.params.put("mid", mid == null ? "" : mid);
        String member = SdkUtils.getConfigValue(mContext, "mid");
        loginRequest.params.put("member", member == null ? "" : member);
        String ts = String.valueOf(currentTimeMillis);
        loginRequest.params.put("ts", ts == null ? "" : ts);
        loginRequest.params.put("password", password == null ? "" : password);
        // The login signature is the lowercase MD5 hex of the sign source built above, so both
        // sides must use the same field order.
        String loginSign = EncryptUtils.encryptMD5ToString(signSource).toLowerCase();
        loginRequest.params.put("sign", loginSign == null ? "" : loginSign);
        // The guest-login URL is passed explicitly to postToUrl in addition to the base URL, and
        // LoginCallback handles the response with the manager and context.
        loginRequest.postToUrl(new LoginCallback(mSmallGameSdk, mContext), HsRouter.getUrl(HsRouter.Cmd.GUEST_LOGIN));


        // LorveNo debug output follows the config's debug flag, or the log state enabled from the
        // activity at the start of this method.
        boolean enableLog = config.isDebug() || HsLogUtil.isEnableLog();
        LorveNo.getInstance().debug = enableLog;
    }


    /**
     * When the config requests emulator checks and isEmulator() reports an emulator, a short toast
     * tells the user to play on a phone and the process is killed 3000 ms later on the main
     * looper. isEmulator() throws if init() has not succeeded.
     */
    private void checkEmulator() {
        if (mHsConfig.isCheckEmulator() && isEmulator()) {
            Toast.makeText(mActivity, "禁止模拟器运行，请在手机畅玩", Toast.LENGTH_SHORT).show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> android.os.Process.killProcess(android.os.Process.myPid()), 3000);
        }
    }

    /**
     * Channel 1 reports ready only when the display manager holds a reward ad and its loaded flag
     * is set; channel 2 returns whatever the reward object's a() returns, or false when that
     * object is null.
     */
    public boolean enableShowRewardAd() {
        boolean state = false;
        switch (mChannelType) {
            case 1:
                AdDisplayManager displayManager = AdDisplayManager.getInstance();
                state = displayManager.rewardAd != null && displayManager.rewardLoaded;
                break;
            case 2:
                c.a.h.b.k rewardVideoAd = AdContext.instance.rewardVideoAd;
                if (rewardVideoAd != null) {
                    state = rewardVideoAd.a();
                }
                break;
            default:

                break;

        }
        return state;
    }

    /**
     * Same shape as the reward check: channel 1 needs both the interstitial object and its loaded
     * flag, and channel 2 defers to a() on the interstitial object when present.
     */
    public boolean enableShowInsertAd() {
        boolean state = false;
        switch (mChannelType) {
            case 1:
                AdDisplayManager displayManager = AdDisplayManager.getInstance();
                state = displayManager.interstitialAd != null && displayManager.interstitialLoaded;
                break;
            case 2:
                c.a.e.b.k interstitialAd = AdContext.instance.interstitialAd;
                if (interstitialAd != null) {
                    state = interstitialAd.a();
                }
                break;
            default:

                break;

        }
        return state;
    }

    /**
     * Channel 1 needs the express ad list, a container and the ready flag together. Channel 2 only
     * checks that a native ad and its view exist, not whether an ad has actually loaded.
     */
    public boolean enableShowInfoFlowAd() {
        boolean state = false;
        switch (mChannelType) {
            case 1:
                AdDisplayManager displayManager = AdDisplayManager.getInstance();
                state = displayManager.expressAds != null && displayManager.expressContainer != null
                        && displayManager.infoFlowReady;
                break;
            case 2:
                AdContext adContext = AdContext.instance;
                d_2 nativeAd = adContext.nativeAd;
                if (nativeAd != null) {
                    if (adContext.nativeAdView != null) {
                        state = true;
                    }
                }
                break;
            default:

                break;

        }
        return state;
    }

    /**
     * Channel 1 needs the full-screen ad object and its loaded flag; channel 2 defers to a() on
     * the full-screen object, and a missing object reads as not ready.
     */
    public boolean enableShowFullAd() {
        boolean state = false;
        switch (mChannelType) {
            case 1:
                AdDisplayManager displayManager = AdDisplayManager.getInstance();
                state = displayManager.fullScreenAd != null && displayManager.fullScreenLoaded;
                break;
            case 2:
                c.a.e.b.k fullScreenAd = AdContext.instance.fullScreenAd;
                if (fullScreenAd != null) {
                    state = fullScreenAd.a();
                }
                break;
            default:

                break;

        }
        return state;
    }

    /**
     * Channel 1 requires the banner ad, its express view, a container and the ready flag.
     * showBannerAd() clears bannerAd after displaying, so this returns false again until the next
     * load. Channel 2 only checks that a banner view exists.
     */
    public boolean enableShowBannerAd() {
        boolean state = false;
        switch (mChannelType) {
            case 1:
                AdDisplayManager displayManager = AdDisplayManager.getInstance();
                HsLogUtil.d("banner 有没有广告 " + displayManager.bannerAd + "  =" + displayManager.bannerContainer);
                TTNativeExpressAd bannerAd = displayManager.bannerAd;
                state = bannerAd != null && bannerAd.getExpressAdView() != null
                        && displayManager.bannerContainer != null && displayManager.bannerReady;
                break;
            case 2:
                AdContext adContext = AdContext.instance;
                if (adContext.bannerView != null) {
                    state = true;
                }
                break;
            default:

                break;

        }
        return state;
    }


    /**
     * Nothing happens before init(). The load is posted to the UI thread and returns at once;
     * channel 1 asks AdSdkManager to load an interstitial for mActivity, and channel 2 calls b()
     * on the interstitial object when present.
     */
    public void preloadInsertAd() {
        if (!isInit) {
            return;
        }

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    // 插屏广告
                    AdSdkManager.getInstance().loadInterstitialAd(mActivity);
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    c.a.e.b.k interstitialAd = adContext.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.b();
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * Channel 1 builds an express AdConfig from the info-flow ad id in adParameter and hands it,
     * with the config's info-flow callback, to AdSdkManager. Channel 2 starts a native load on
     * AdContext and positions the caller's container. Channel 1 reads adConfig without a null
     * check, while channel 2 accepts a null adConfig.
     */
    public void preloadInfoFlownAd(AdConfiguration adConfig) {
        if (!isInit) {
            return;
        }
        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    // 信息流加载广告
                    AdSdkManager sdkManager = AdSdkManager.getInstance();
                    InfoFlownAdCallback infoFlowAdCallBack = getInstance().getAdCallbackConfig().getInfoFlowAdCallBack();
                    if (infoFlowAdCallBack == null) {
                        // Thrown inside the Task.call body, so bolts captures it in the returned,
                        // discarded Task instead of throwing to the caller; the preload then
                        // simply does nothing.
                        throw new IllegalArgumentException("InfoFlownAdCallback must not be null");
                    }
                    AdParameter adParameter = sdkManager.adParameter;
                    // adParameter is null until the config response has arrived, and in that case
                    // this branch loads nothing and reports nothing.
                    if (adParameter != null) {
                        String value = adParameter.getInformation_flow_ad_id().getValue();
                        HsLogUtil.d("info flown codeid = " + value);
                        String width = AdSdkManager.getInstance().adParameter.getInformation_flow_ad_id().getWidth();
                        String height = AdSdkManager.getInstance().adParameter.getInformation_flow_ad_id().getHeight();
                        AdConfig config = new AdConfig();
                        // An empty height becomes 0 and an empty width becomes 1080. For width ""
                        // and height "300" the request is 1080 by 300. A non-numeric value makes
                        // Integer.valueOf throw inside the task.
                        config.setContext(mActivity).setCodeId(value).setExpress(true).setGravity(adConfig.getGravity())
                                .setAdContainer(adConfig.getAdContainer())
                                .setExpressH(!TextUtils.isEmpty(height) ? Integer.valueOf(height) : 0)
                                .setExpressW(TextUtils.isEmpty(width) ? 1080 : Integer.valueOf(width))
                                .setSdk_type(AdConfig.SDK_TYPE.TOUTIAO);
                        HsLogUtil.d("height = " + config.getExpressH() + "   width =" + config.getExpressW());
                        sdkManager.postLoadInfoFlowAd(config, infoFlowAdCallBack);
                    }
                    break;
                case 2:
                    // 加载信息流广告
                    AdContext adContext = AdContext.instance;
                    HsLogUtil.d("todo 原生 atNatives=" + adContext.nativeAd);

                    if (adContext.nativeAd != null) {
                        // The native ad is sized at 340 dp converted to pixels high and the full
                        // screen width in pixels wide; showInfoFlownAd() later reuses
                        // nativeAdWidth when adding the view.
                        adContext.nativeAdHeight = adContext.dpToPx(340.0F);
                        HsLogUtil.d("containerHeight =" + adContext.nativeAdHeight);
                        adContext.nativeAdWidth = adContext.activity.getResources().getDisplayMetrics().widthPixels;
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("key_width", adContext.nativeAdWidth);
                        params.put("key_height", adContext.nativeAdHeight);
                        params.put("tt_image_height", 0);
                        params.put("gdtad_height", -2);
                        d_2 nativeAd = adContext.nativeAd;
                        g_2.a().a(nativeAd.b, params);
                        m.a(nativeAd.b, "native", "load", "start", "");
                        nativeAd.d.a(nativeAd.a, nativeAd.e);
                    }
                    // The container is stored on AdContext for showInfoFlownAd(). Its existing
                    // layout params are cast to FrameLayout.LayoutParams, so the container must
                    // sit in a FrameLayout, and the configured gravity is applied before it is
                    // made visible.
                    if (adConfig != null) {
                        adContext.nativeContainer = adConfig
                                .getAdContainer();

                        if (adContext.nativeContainer != null) {
                            FrameLayout.LayoutParams layoutParams =
                                    (FrameLayout.LayoutParams) adContext.nativeContainer.getLayoutParams();
                            layoutParams.gravity = adConfig.getGravity();
                            adContext.nativeContainer.setLayoutParams(layoutParams);
                            adContext.nativeContainer.setVisibility(View.VISIBLE);

                        }
                        HsLogUtil.d("添加 原生广告 布局");
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * Nothing happens before init(). Channel 1 requests an express full-screen ad sized to the
     * activity's screen width and height through AdSdkManager; channel 2 calls b() on the
     * full-screen object when present.
     */
    public void preloadFullScreenAd() {

        if (!isInit) {
            return;
        }

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdSdkManager sdkManager = AdSdkManager.getInstance();
                    // A missing full-screen callback raises an exception that bolts captures in
                    // the discarded Task, so no ad loads and the caller is not told.
                    FullScreenVideoAdCallBack fullScreenVideoAdCallBack = getInstance().getAdCallbackConfig()
                            .getFullScreenVideoAdCallBack();
                    if (fullScreenVideoAdCallBack == null) {
                        throw new IllegalArgumentException("FullScreenVideoAdCallBack must not be null");
                    }
                    AdParameter adParameter = sdkManager.adParameter;
                    if (adParameter != null) {
                        String value = adParameter.getVideo_ad_id().getValue();
                        HsLogUtil.d("fullscreen codeid = " + value);
                        AdConfig config = new AdConfig();
                        config.setContext(mActivity).setCodeId(value).setExpress(true)
                                .setExpressW(SdkUtils.getScreenWidth(mActivity)).setExpressH(SdkUtils.getScreenHeight(mActivity))
                                .setSdk_type(AdConfig.SDK_TYPE.TOUTIAO);
                        sdkManager.postLoadFullScreenVideoAd(config, fullScreenVideoAdCallBack);
                    }
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    c.a.e.b.k fullScreenAd = adContext.fullScreenAd;
                    if (fullScreenAd != null) {
                        fullScreenAd.b();
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * Channel 1 issues the banner request directly to the ad SDK and stores the config on the
     * manager, where showBannerAd() later reads it, so this must run before showBannerAd().
     * Channel 2 reloads the existing banner view and binds a container only on the first call.
     */
    public void preloadBannerAd(AdConfiguration adConfig) {
        if (!isInit) {
            return;
        }
        // 加载banner广告

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdSdkManager sdkManager = AdSdkManager.getInstance();
                    BannerAdCallBack bannerAdCallBack = getInstance().getAdCallbackConfig().getBannerAdCallBack();
                    if (bannerAdCallBack == null) {
                        throw new IllegalArgumentException("BannerAdCallBack must not be null");
                    }
                    AdParameter adParameter = sdkManager.adParameter;
                    if (adParameter != null) {
                        String value = adParameter.getBanner_ad_id().getValue();
                        HsLogUtil.d("banner codeid = " + value);
                        String width = AdSdkManager.getInstance().adParameter.getBanner_ad_id().getWidth();
                        String height = AdSdkManager.getInstance().adParameter.getBanner_ad_id().getHeight();
                        HsLogUtil.d("banner width = " + width + "   height=" + height);
                        AdConfig config = new AdConfig();
                        // Empty width or height strings become 0 for the express size; the gravity
                        // and container come from the caller's adConfig, which must not be null on
                        // this channel.
                        config.setContext(mActivity).setCodeId(value).setExpress(true)
                                .setExpressH(TextUtils.isEmpty(height) ? 0 : Integer.valueOf(height))
                                .setExpressW(!TextUtils.isEmpty(width) ? Integer.valueOf(width) : 0)
                                .setGravity(adConfig.getGravity()).setAdContainer(adConfig.getAdContainer())
                                .setSdk_type(AdConfig.SDK_TYPE.TOUTIAO);
                        // showBannerAd() takes its container and gravity from this stored config,
                        // so a later preload with a different container replaces where the next
                        // banner is shown.
                        sdkManager.adConfig = config;
                        AdDisplayManager displayManager = AdDisplayManager.getInstance();
                        // One banner is requested at the configured express size. BannerAdListener
                        // receives the display manager, callback and config so it can store the
                        // loaded view and set the ready flags that enableShowBannerAd() checks.
                        AdSlot slot = new AdSlot.Builder().setCodeId(config.getCodeId()).setSupportDeepLink(true)
                                .setAdCount(1).setExpressViewAcceptedSize(config.getExpressW(), config.getExpressH())
                                .build();
                        displayManager.bannerContainer = config.getAdContainer();
                        HsLogUtil.d("请求 banner 广告大小：h = " + config.getExpressH() + "    w = "
                                + config.getExpressW());
                        SdkUtils.getAdManager().createAdNative(config.getContext())
                                .loadBannerExpressAd(slot, new BannerAdListener(displayManager, bannerAdCallBack, config));
                    }
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    g bannerView = adContext.bannerView;
                    if (bannerView != null) {
                        m.a(bannerView.c_4, "banner", "load", "start", "");
                        bannerView.a(false);
                    }
                    // The container and its layout are set only while AdContext has none. After
                    // the first call, later adConfig margins, gravity and container are ignored.
                    // For example, top 20 and gravity BOTTOM from the first call stay in force.
                    if (adContext.bannerContainer == null) {
                        if (adConfig != null) {
                            FrameLayout.LayoutParams layoutParams =
                                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.topMargin = adConfig.getToTop();
                            layoutParams.leftMargin = adConfig.getToLeft();
                            layoutParams.rightMargin = adConfig.getToRight();
                            layoutParams.bottomMargin = adConfig.getToBottom();
                            layoutParams.gravity = adConfig.getGravity();
                            adContext.bannerContainer = adConfig
                                    .getAdContainer();
                            adContext.bannerContainer.setLayoutParams(layoutParams);

                        }
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Nothing happens before init(). Channel 1 loads a reward video through RewardVideoAdLoader;
     * channel 2 reuses loadRewardAd().
     */
    public void preloadRewardVideoAd() {

        if (!isInit) {
            return;
        }
        // 加载 激励视频广告
        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdSdkManager sdkManager = AdSdkManager.getInstance();
                    RewardVideoAdCallBack rewardVideoAdCallBack = getInstance().getAdCallbackConfig()
                            .getRewardVideoAdCallBack();
                    if (rewardVideoAdCallBack == null) {
                        throw new IllegalArgumentException("RewardVideoAdCallBack must not be null");
                    }
                    AdParameter adParameter = sdkManager.adParameter;
                    if (adParameter != null) {
                        String value = adParameter.getReward_video_ad_id().getValue();
                        HsLogUtil.d("reward video codeid = " + value);
                        String width = AdSdkManager.getInstance().adParameter.getReward_video_ad_id().getWidth();
                        String height = AdSdkManager.getInstance().adParameter.getReward_video_ad_id().getHeight();
                        AdConfig config = new AdConfig();
                        // An empty height or width falls back to 500 each, so an ad id with no
                        // size requests 500 by 500.
                        config.setContext(mActivity).setCodeId(value).setExpress(true)
                                .setExpressH(TextUtils.isEmpty(height) ? 500 : Integer.valueOf(height))
                                .setExpressW(!TextUtils.isEmpty(width) ? Integer.valueOf(width) : 500)
                                .setSdk_type(AdConfig.SDK_TYPE.TOUTIAO);
                        // This already runs on the UI thread, and Activity.runOnUiThread then
                        // executes the loader immediately rather than queueing it.
                        config.getContext().runOnUiThread(new RewardVideoAdLoader(sdkManager, config, rewardVideoAdCallBack));
                    }
                    break;
                case 2:
                    loadRewardAd();
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * No isInit or adParameter check. Channel 1 asks the display manager to show the interstitial
     * on mActivity, and channel 2 shows only when the interstitial object's a() returns true,
     * using AdContext's activity rather than mActivity.
     */
    public void showInsertTableAd() {
        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    //播放 插屏广告
                    AdDisplayManager.getInstance().showInterstitial(mActivity);
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    c.a.e.b.k interstitialAd = adContext.interstitialAd;
                    if (interstitialAd != null) {
                        if (interstitialAd.a()) {
                            HsLogUtil.d("topon 显示插屏");
                            adContext.interstitialAd.a(adContext.activity);
                        }
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns early while adParameter is null, even on channel 2, which does not otherwise use it,
     * so channel 2 full-screen ads cannot show until the config response has arrived.
     */
    public void showFullScreenAd() {
        if (mSmallGameSdk.adParameter == null) {
            HsLogUtil.d("mSmallGameSdk.getAdConfig() == null");
            return;
        }

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    // 全屏视频广告
                    AdDisplayManager.getInstance().showFullScreenAd(mActivity);

                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    c.a.e.b.k fullScreenAd = adContext.fullScreenAd;
                    if (fullScreenAd != null) {
                        if (fullScreenAd.a()){
                            HsLogUtil.d("topon 显示全屏");
                            adContext.fullScreenAd.a(adContext.activity);
                        }
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * No isInit or adParameter guard. Channel 1 delegates to the display manager. Channel 2 shows
     * only when a() reports the ad ready, and reports an init error through the ad's listener
     * instead of showing when LorveNo lacks a context, app id or app key.
     */
    public void showRewardAd() {


        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    //播放 激励广告
                    AdDisplayManager.getInstance().showRewardVideo(mActivity);
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    c.a.h.b.k rewardVideoAd = adContext.rewardVideoAd;
                    if (rewardVideoAd != null) {
                        if (rewardVideoAd.a()) {
                            HsLogUtil.d("topon 显示激励");
                            Activity activity = adContext.activity;
                            m.a(rewardVideoAd.b, "reward", "show", "start", "");
                            // All three LorveNo values must be present; otherwise the else branch
                            // builds an error with code "9999" and the message "sdk init error",
                            // passes it to the listener if one is set, and skips the show.
                            if (LorveNo.getInstance().context != null && !TextUtils.isEmpty(LorveNo.getInstance().getAppId())
                                    && !TextUtils.isEmpty(LorveNo.getInstance().getAppKey())) {
                                // When AdContext has no activity, the ad's stored context is used
                                // if it is an Activity. If none is found, an error is logged but
                                // the show call still runs with a null activity.
                                if (activity == null) {
                                    Context context = rewardVideoAd.e;
                                    if (context instanceof Activity) {
                                        activity = (Activity) context;
                                    }
                                }
                                if (activity == null) {
                                    Log.e(rewardVideoAd.a, "RewardedVideo Show Activity is null.");
                                }
                                rewardVideoAd.d.a(activity, "", rewardVideoAd.g, null);
                            } else {
                                c.a.d.c.o error = f.a("9999", "", "sdk init error");
                                c.a.h.b.m listener = rewardVideoAd.listener;
                                if (listener != null) {
                                    listener.a(error, c.a.d.c.a_2.a(null));
                                }
                                Log.e(rewardVideoAd.a, "SDK init error!");
                            }
                        }
                    }

                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns early while adParameter is null. Channel 1 shows the express ad through the display
     * manager. Channel 2 builds a displayable ad from a cache lookup, attaches its view to the
     * container set by preloadInfoFlownAd(), and renders into it.
     */
    public void showInfoFlownAd() {
        if (mSmallGameSdk.adParameter == null) {
            HsLogUtil.d("mSmallGameSdk.getAdConfig() == null");
            return;
        }

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    // 显示 信息流广告
                    AdDisplayManager.getInstance().showExpressAd(mActivity);
                    break;
                case 2:
                    //显示信息流
                    AdContext adContext = AdContext.instance;
                    if (adContext.nativeAd == null) {
                        HsLogUtil.e("topon 1 - 没有原生广告");
                    } else {
                        // Clearing this flag stops onResume() from opening the splash activity
                        // until onPause() sets it true again.
                        SPUtils.getInstance().put("enableDisplayToponSplash", false);
                        d_2 nativeAd = adContext.nativeAd;
                        V placement = nativeAd.d;
                        B cacheResult = f_2.a().a(placement.b, placement.c_4);
                        c.a.d.f.a.b_2 adapter;
                        // The cached entry is used only when both of its parts have the expected
                        // types; otherwise it is discarded and the method ends at the second "no
                        // native ad" log.
                        if (cacheResult != null && cacheResult.c instanceof a_2
                                && (adapter = cacheResult.b) instanceof c.a.f.c.a.b_2) {
                            D trackingInfo = adapter.getTrackingInfo();
                            trackingInfo.K = "";
                            ((a_2) cacheResult.c).setTrackingInfo(trackingInfo);
                            f_2.a().a(placement.c_4, trackingInfo.x, cacheResult);
                            c.a.d.d.m.a().a(trackingInfo.x, trackingInfo.l);
                            if (trackingInfo.l == 66) {
                                c.a.d.f.b_2.a();
                                c.a.d.f.b_2.a(LorveNo.getInstance().context, trackingInfo.G);
                            }
                        } else {
                            cacheResult = null;
                        }
                        c.a.f.b.o loadedAd;
                        if (cacheResult != null) {
                            loadedAd = new c.a.f.b.o(nativeAd.a, nativeAd.b, cacheResult);
                        } else {
                            loadedAd = null;
                        }
                        // Both a built ad and AdContext's view are required. The view is emptied
                        // first, and it is attached to the container only when it has no parent,
                        // with the width computed during preload, so repeated shows do not add it
                        // twice.
                        if (loadedAd != null && adContext.nativeAdView != null) {
                            FrameLayout nativeAdView = adContext.nativeAdView;
                            if (nativeAdView != null) {
                                nativeAdView.removeAllViews();
                                if (adContext.nativeAdView.getParent() == null) {
                                    adContext.nativeAdView.setVisibility(View.VISIBLE);
                                    adContext.nativeContainer.setVisibility(View.VISIBLE);
                                    adContext.nativeContainer.addView(adContext.nativeAdView,
                                            new FrameLayout.LayoutParams(adContext.nativeAdWidth,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                                }
                            }

                            HsLogUtil.d("topon 显示原生");
                            // The holder and event listener are attached to the new ad before the
                            // two render calls, so events raised during rendering reach them.
                            adContext.currentNativeAd = loadedAd;
                            loadedAd.f_3 = new NativeAdHolder(adContext);
                            adContext.currentNativeAd.e = new InfoFlowEventListener(adContext);
                            adContext.nativeAdView.setVisibility(View.VISIBLE);
                            InfoFlowParams infoFlowParams = new InfoFlowParams(adContext.context);
                            infoFlowParams.closeButton = adContext.closeButton;
                            adContext.currentNativeAd.a(adContext.nativeAdView, infoFlowParams);
                            adContext.currentNativeAd.a(adContext.nativeAdView, infoFlowParams.view, null);

                        } else {
                            HsLogUtil.e("topon 2 - 没有原生广告");
                        }
                    }

                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Channel 1 only acts when the display manager holds a loaded banner view, and it reads
     * mSmallGameSdk.adConfig, so preloadBannerAd() must have run on channel 1 first. Channel 2
     * moves AdContext's banner view into its container.
     */
    public void showBannerAd() {

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdDisplayManager displayManager = AdDisplayManager.getInstance();
                    AdConfig bannerConfig = mSmallGameSdk.adConfig;
                    // The container's layout params are cast to FrameLayout.LayoutParams, so it
                    // must sit in a FrameLayout. The banner is stretched to the screen width with
                    // wrap-content height and the configured gravity.
                    if (displayManager.viewRef != null) {
                        (displayManager.bannerContainer = bannerConfig.getAdContainer()).setVisibility(View.VISIBLE);
                        displayManager.bannerContainer.setBackgroundColor(Color.TRANSPARENT);
                        displayManager.bannerContainer.removeAllViews();
                        FrameLayout.LayoutParams containerParams =
                                (FrameLayout.LayoutParams) displayManager.bannerContainer.getLayoutParams();
                        containerParams.gravity = bannerConfig.getGravity();
                        displayManager.bannerContainer.setLayoutParams(containerParams);
                        FrameLayout.LayoutParams bannerParams =
                                new FrameLayout.LayoutParams(displayManager.viewRef.get().getLayoutParams());
                        bannerParams.width = SdkUtils.getScreenWidth(bannerConfig.getContext());
                        bannerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        bannerParams.gravity = bannerConfig.getGravity();
                        displayManager.viewRef.get().setLayoutParams(bannerParams);
                        displayManager.bannerContainer.addView(displayManager.viewRef.get());
                        // Clearing the view reference and bannerAd after adding means a second
                        // call without a new load does nothing, and enableShowBannerAd() reports
                        // false until the next preload.
                        displayManager.viewRef = null;
                        displayManager.bannerAd = null;
                        HsLogUtil.d("第一次 mBannerContainer 广告大小：h = "
                                + displayManager.bannerContainer.getHeight() + "    w = "
                                + displayManager.bannerContainer.getWidth());
                    }
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    if (adContext.bannerView != null && adContext.bannerContainer != null) {
                        HsLogUtil.d("topon 显示banner");
                        adContext.bannerContainer.setVisibility(View.VISIBLE);
                        adContext.bannerView.setVisibility(View.VISIBLE);
                        // Android refuses to add a view that already has a parent, so the banner
                        // is detached from any previous parent before it is added here.
                        if (adContext.bannerView.getParent() != null) {
                            ((ViewGroup) adContext.bannerView.getParent()).removeView(adContext.bannerView);
                        }
                        adContext.bannerContainer.addView(adContext.bannerView);
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Channel 1 delegates to AdSdkManager. Channel 2 removes the banner view from its parent,
     * destroys the object the view holds when present, and empties and hides the container. The
     * view reference itself stays on AdContext.
     */
    public void hideBannerAd() {

        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdSdkManager.getInstance().hideBannerAd(mActivity);
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;

                    if (adContext.bannerView != null && adContext.bannerView.getParent() != null) {
                        ((ViewGroup) adContext.bannerView.getParent()).removeView(
                                adContext.bannerView);

                        b_2 bannerAd = adContext.bannerView.i;
                        if (bannerAd != null) {
                            bannerAd.destory();
                        }
                    }

                    if (adContext.bannerContainer != null) {
                        adContext.bannerContainer.removeAllViews();
                        adContext.bannerContainer.setVisibility(View.GONE);
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Channel 1 delegates to AdSdkManager. Channel 2 detaches the native view from its parent and
     * hides the container; the view and the current ad stay on AdContext.
     */
    public void hideInfoFlownAd() {
        Task.call(() -> {
            switch (mChannelType) {
                case 1:
                    AdSdkManager.getInstance().hideInfoFlowAd(mActivity);
                    break;
                case 2:
                    AdContext adContext = AdContext.instance;
                    if (adContext.nativeAdView != null && adContext.nativeAdView.getParent() != null) {
                        ((ViewGroup) adContext.nativeAdView.getParent()).removeView(adContext.nativeAdView);

                    }

                    if (adContext.nativeContainer != null) {
                        adContext.nativeContainer.setVisibility(View.GONE);
                    }
                    break;
                default:

                    break;

            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**
     * Returns silently before init() but throws on a null callback. The callback is stored on the
     * manager, which delivers the login result elsewhere. A new WeChat API object is created and
     * registered with the configured app id on every call.
     */
    public void weChatLogin(CallBack callBack) {

        if (!isInit) {
            return;
        }

        if (callBack == null) {
            throw new RuntimeException("CallBack is null, please check.");
        }
        mSmallGameSdk.callback = callBack;
        String wxAppId = SdkUtils.getConfigValue(mActivity, "wxappid");
        HsLogUtil.d("wxAppid=" + wxAppId);
        (mSmallGameSdk.wxApi = WXAPIFactory.createWXAPI(mActivity, wxAppId, false)).registerApp(wxAppId);
        // The wechat_login flag is set only when WeChat is installed and the auth request is sent;
        // onResume() uses it to skip the splash for the resumes caused by switching to WeChat.
        if (mSmallGameSdk.wxApi.isWXAppInstalled()) {
            SPUtils.getInstance().put("wechat_login", true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mSmallGameSdk.wxApi.sendReq(req);
        } else {
            // Without WeChat installed, the user only sees a toast saying the client is missing,
            // shown on the UI thread; the stored callback is not invoked here.
            mActivity.runOnUiThread(() -> Toast.makeText(mActivity, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show());
        }
    }


    /**
     * Nothing happens before init(). getInstance() is called first so that AdDatabase.instance
     * exists, and then both the readable and writable database handles are closed.
     */
    public void onDestroy() {
        if (!isInit) {
            return;
        }
        AdDatabase.getInstance(mSmallGameSdk.context);
        SQLiteOpenHelper helper = AdDatabase.instance;
        if (helper != null) {
            helper.getReadableDatabase().close();
            AdDatabase.instance.getWritableDatabase().close();
        }
    }


    /**
     * Restarts the timing executor and records the start of online time on every resume after
     * init(). It then decides whether to show a splash ad, skipping resumes that follow a WeChat
     * login and any resume within 60 seconds of the last splash.
     */
    public void onResume() {

        if (!isInit) {
            return;
        }

        mSmallGameSdk.timingExecutor.start();
        HSReporter.trackOnlineTime(Const.ONLINE_TIME_BEGIN);
        // The first resumes after a WeChat login request do not count for the splash ad
        if (SPUtils.getInstance().getBoolean("wechat_login", true)) {
            if (++mSmallGameSdk.wechatResumeCount == 2) {
                SPUtils.getInstance().put("wechat_login", false);
                mSmallGameSdk.wechatResumeCount = 0;
            }
            return;
        }
        // endTime records this resume. A splash shows only when at least 60000 ms have passed
        // since startTime. With startTime 1,000,000, a resume at 1,030,000 is skipped, while one
        // at 1,060,000 is shown because the test is strictly greater.
        long now = mSmallGameSdk.endTime = System.currentTimeMillis();
        // The splash ad is shown at most once a minute
        if (mSmallGameSdk.startTime + 60000L > now) {
            HsLogUtil.d("开屏 - 不显示");
            return;
        }
        HsLogUtil.d("开屏 - 显示   mSplashBeginTimestamp = " + mSmallGameSdk.startTime
                + "   mCurrentTimestamp = " + mSmallGameSdk.endTime);
        // startTime moves only when a splash is actually chosen, so skipped resumes do not push
        // the next allowed splash further out.
        mSmallGameSdk.startTime = System.currentTimeMillis();

        switch (getInstance().getChannelType()) {
            case 1:
                mSmallGameSdk.onResumeSplash();
                break;
            case 2:
                // The splash activity opens only when the flag is true. onPause() sets it true on
                // every pause, showInfoFlownAd() sets it false, and an unset key reads false.
                if (SPUtils.getInstance().getBoolean("enableDisplayToponSplash")) {
                    Activity activity = SDKPlatform.getInstance().getActivity();
                    Intent intent = new Intent(activity, TopOnSplashActivity.class);
                    activity.startActivity(intent);
                }
                HsLogUtil.d("topon onresume");
                break;
            default:

                break;

        }
    }


    /**
     * Stops the timing executor, preloads a splash ad, records the pause and the end of online
     * time, and re-enables the channel 2 splash for the next resume. On channel 1, preloadSplashAd
     * is called a second time in the switch.
     */
    public void onPause() {

        if (!isInit) {
            return;
        }


        mSmallGameSdk.timingExecutor.stop();
        mSmallGameSdk.preloadSplashAd(getInstance().getActivity());
        // The result is discarded; the call only makes sure the display manager singleton exists.
        AdDisplayManager.getInstance();
        HsLogUtil.d("头条 onpause");
        HSReporter.trackOnPause(mSmallGameSdk.context);
        HSReporter.trackOnlineTime(Const.ONLINE_TIME_END);
        SPUtils.getInstance().put("enableDisplayToponSplash", true);

        switch (getInstance().getChannelType()) {
            case 1:
                mSmallGameSdk.preloadSplashAd(getInstance().getActivity());
                break;
            case 2:
                HsLogUtil.d("topon onpause");
                break;
            default:

                break;

        }
    }


    /**
     * Only logs the outcome for Const.PERMISSION. An empty grantResults array, which Android
     * passes when the request is cancelled, is logged as a failure, and any other request code is
     * ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (!isInit) {
            return;
        }

        if (requestCode == Const.PERMISSION) {
            HsLogUtil.w(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "权限申请成功" : "权限申请失败");
        }
    }

    /**
     * Starts from the map returned by SdkUtils.getCommonParams() and adds the screen width and
     * height only while an activity is stored; the returned map is the one getCommonParams()
     * returned, after that in-place update.
     */
    public Map<String, String> getDeviceInfo() {
        Map<String, String> map = SdkUtils.getCommonParams();
        if (mActivity != null) {
            map.put("screenWidth", String.valueOf(SdkUtils.getScreenWidth(mActivity)));
            map.put("screenHeight", String.valueOf(SdkUtils.getScreenHeight(mActivity)));
        }
        return map;
    }

    /**
     * Delegates to AdSdkManager, so the result depends on state that manager holds.
     */
    public String getSmallKey() {
        return AdSdkManager.getInstance().getConfigKey();
    }

    /**
     * Replaces the stored context without touching isInit or the manager's own context, which
     * init() set separately.
     */
    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * Later ad loads, shows and WeChat calls use whichever activity was set last, so this must be
     * updated when the game switches activities.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Preloads read their callbacks from this config when they run, so replacing it affects every
     * load issued afterwards.
     */
    public void setAdCallbackConfig(HsSdkConfig callBackConfig) {
        mHsConfig = callBackConfig;
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * Decrypts the public key that init() stored under its alias; before init() has run, the
     * static field holds whatever AdSdkManager started with and CryptoUtil has no context.
     */
    public String getSmallPublicKey() {
        return CryptoUtil.instance.decrypt(AdSdkManager.publicKey, Const.PUBLIC_KEY_ALIAS);
    }


    /**
     * Prefers the activity held in the reward ad's weak reference and falls back to the ad's
     * stored context when the reference is missing or already cleared. Does nothing when AdContext
     * has no reward ad.
     */
    private void loadRewardAd() {
        AdContext adContext = AdContext.instance;

        c.a.h.b.k currentRewardAd = adContext.rewardVideoAd;
        if (currentRewardAd != null) {
            WeakReference<Activity> activityRef = currentRewardAd.f;
            Context context;
            if (activityRef != null) {
                context = activityRef.get();
            } else {
                context = null;
            }
            Context loadContext = context == null ? currentRewardAd.e : context;
            m.a(currentRewardAd.b, "reward", "load", "start", "");
            currentRewardAd.d.a(loadContext, false, currentRewardAd.g);
        }


    }

}
