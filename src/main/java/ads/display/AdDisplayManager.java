/*
 * Holds one shared set of loaded ads with their ready flags, and shows each kind on the activity's
 * UI thread when asked. Load listeners store an ad in its field and set its flag through the
 * static setters. The public show methods check the activity and post to the UI thread. The
 * private show methods then check the ad and its flag again, show the ad and drop the reference.
 * Express ads are handed over as a list and drawn into expressContainer, an interstitial request
 * with nothing loaded starts a new load through AdSdkManager instead, and hideSplash drops the
 * splash ad and hides the platform's splash container.
 */
package ads.display;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.AdSdkManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.model.AdConfig;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 广告展示管理器，保存各类广告对象并负责展示，包括开屏广告、全屏视频、奖励视频、插屏广告和信息流广告。
 */

public class AdDisplayManager {
    // 单例模式实例
    public static AdDisplayManager instance;
    /**
     * getInstance synchronizes on this object while it creates the instance.
     */
    public static final Object lock = new Object();

    // 配置属性
    public int gravity          = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    // 广告加载器
    public TTAdNative adLoader;

    // 各类广告对象
    public TTSplashAd splashAd;                // 开屏广告
    public TTFullScreenVideoAd fullScreenAd;   // 全屏视频
    public TTRewardVideoAd rewardAd;           // 奖励视频
    /**
     * Interstitials use the same full-screen video type as fullScreenAd and are shown with the
     * same showFullScreenVideoAd call.
     */
    public TTFullScreenVideoAd interstitialAd; // 插屏广告
    /**
     * showExpressAd posts this list to the UI thread and then sets the field to null, so each
     * stored list is rendered once. InfoFlowAdListener also reads it to attach dislike callbacks.
     */
    public List<TTNativeExpressAd> expressAds; // 信息流广告

    public WeakReference<View> viewRef;        // 视图弱引用
    /**
     * renderExpressAds casts this container's layout params to FrameLayout.LayoutParams, so any
     * other params type throws ClassCastException there.
     */
    public FrameLayout expressContainer;       // 信息流广告容器
    public FrameLayout bannerContainer;

    // 广告状态标志
    public boolean bannerReady;                        // banner广告是否准备好
    public boolean infoFlowReady;                      // 信息流广告是否准备好
    /**
     * FullScreenVideoLoadListener sets this true on load and on cache, and false on error or a
     * null ad. showFullScreenVideo shows only when this flag and a non-null fullScreenAd are both
     * present.
     */
    public boolean fullScreenLoaded;                   // 全屏视频是否加载完成
    public boolean rewardLoaded;                       // 奖励视频是否加载完成
    /**
     * Checked together with interstitialAd twice: in showInterstitial before posting, and again in
     * showInterstitialAd on the UI thread.
     */
    public boolean interstitialLoaded;                 // 插屏广告是否加载完成

    public TTNativeExpressAd bannerAd;

    /**
     * FullScreenDownloadListener clears this on idle and sets it on the first active download
     * report.
     */
    public boolean downloading = false;                // 下载状态标志

    /**
     * 获取单例实例
     *
     * @return AdDisplayManager 实例
     */
    public static AdDisplayManager getInstance() {
        // The outer null test skips the lock once the instance exists. The inner test stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AdDisplayManager();
                }
            }
        }
        return instance;
    }

    /**
     * 创建广告槽位
     *
     * @param adConfig 广告配置
     * @return AdSlot 广告槽位对象
     */
    public final AdSlot buildAdSlot(AdConfig adConfig) {

        AdSlot adSlot;
        // Express slots carry an accepted view size, and a width or height of 0 falls back to 500.
        // For example, a config with width 0 and height 300 asks for 500 by 300. Non-express slots
        // carry only the code id.
        if (adConfig.isExpress()) {
            adSlot = new AdSlot.Builder().setCodeId(adConfig.getCodeId())
                    .setExpressViewAcceptedSize(adConfig.getExpressW() == 0 ? 500 : adConfig.getExpressW(), adConfig.getExpressH() == 0 ? 500 : adConfig.getExpressH()).build();
        } else {
            adSlot = new AdSlot.Builder().setCodeId(adConfig.getCodeId()).build();
        }

        return adSlot;

    }

    /**
     * 显示全屏视频广告
     *
     * @param activity 当前活动
     */
    public void showFullScreenAd(final Activity activity) {
        // A null activity gives no UI thread to post to, so the call does nothing.
        if (activity == null) return;
        activity.runOnUiThread(() -> showFullScreenVideo(activity));
    }

    /**
     * 显示信息流广告
     *
     * @param activity 当前活动
     */
    public void showExpressAd(final Activity activity) {
        if (activity == null) {
            return;
        }

        // If either the list or the container is missing, the list is kept for a later call.
        if (expressAds != null && expressContainer != null) {
            // The posted task renders this local copy, so clearing the field right after posting
            // does not empty its list. A second call before new ads are stored finds null and does
            // nothing.
            final List<TTNativeExpressAd> ads = expressAds;
            activity.runOnUiThread(() -> renderExpressAds(ads));

            expressAds = null;
        }
    }

    /**
     * 显示插屏广告
     *
     * @param activity 当前活动
     */
    public void showInterstitial(Activity activity) {
        if (activity == null) {
            return;
        }

        // Only a loaded interstitial held here is shown. Otherwise AdSdkManager loads one for the
        // next request.
        if (interstitialAd != null && interstitialLoaded) {
            activity.runOnUiThread(() -> showInterstitialAd(activity));
        } else {
            // The load starts on the calling thread, and nothing is shown by this call.
            AdSdkManager.getInstance().loadInterstitialAd(activity);
        }
    }

    /**
     * 显示奖励视频广告
     *
     * @param activity 当前活动
     */
    public void showRewardVideo(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> showRewardAd(activity));
    }

    // 以下为各类型广告的私有展示方法

    private void showFullScreenVideo(Activity activity) {
        // This runs on the UI thread. Clearing the reference after showing means a later call
        // finds null until a new load stores an ad.
        if (fullScreenAd != null && fullScreenLoaded) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS,
                    null);
            fullScreenAd = null;
        }
    }

    private void showRewardAd(Activity activity) {
        if (rewardAd != null && rewardLoaded) {
            rewardAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            rewardAd = null;
        }
    }

    /**
     * Checks again when it runs: a second show posted before the first ran finds the ad gone.
     */
    private void showInterstitialAd(Activity activity) {
        if (interstitialAd != null && interstitialLoaded) {
            interstitialAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            interstitialAd = null;
        }
    }

    /**
     * Runs on the UI thread with the ads taken when it was posted, and reads expressContainer when
     * it runs.
     */
    private void renderExpressAds(List<TTNativeExpressAd> ads) {
        // 每个广告视图都会替换容器中已有的视图
        for (TTNativeExpressAd ad : ads) {
            View expressAdView = ad.getExpressAdView();

            expressContainer.removeAllViews();
            // The cast requires FrameLayout.LayoutParams or a subclass.
            FrameLayout.LayoutParams expressAdParams = (FrameLayout.LayoutParams) expressContainer.getLayoutParams();
            // The gravity comes from the manager's field, which defaults to bottom and
            // horizontally centered.
            expressAdParams.gravity = gravity;
            // Setting the params back is what makes the changed gravity take effect.
            expressContainer.setLayoutParams(expressAdParams);
            expressContainer.setVisibility(View.VISIBLE);

            // The container gets a white background behind the ad view.
            expressContainer.setBackgroundColor(Color.WHITE);
            expressContainer.addView(expressAdView);
        }

    }

    /**
     * The splash listeners call this on skip, time-over, load error and load timeout. It clears
     * the splash reference, then hides the container held by the platform callback config,
     * skipping a null container.
     */
    public static void hideSplash(AdDisplayManager adInstance) {
        adInstance.splashAd =null;
        FrameLayout splashContain = SDKPlatform.getInstance()
                .getAdCallbackConfig().getSplashContain();
        if (splashContain != null) {
            splashContain.setVisibility(View.GONE);
        }
    }

    // 设置广告加载状态标志
    public static boolean setInfoFlowReady(AdDisplayManager adManager, boolean infoFlowReady) {
        // The assignment's value is returned, so each of these setters yields the flag it just
        // stored.
        return adManager.infoFlowReady = infoFlowReady;
    }

    // 设置广告加载状态标志
    public static boolean setBannerReady(AdDisplayManager adManager, boolean bannerReady) {
        return adManager.bannerReady = bannerReady;
    }

    // 设置全屏视频加载状态
    public static boolean setFullScreenLoaded(AdDisplayManager adManager, boolean fullScreenLoaded) {
        return adManager.fullScreenLoaded = fullScreenLoaded;
    }

    // 设置奖励视频加载状态
    public static boolean setRewardLoaded(AdDisplayManager adManager, boolean rewardLoaded) {
        return adManager.rewardLoaded = rewardLoaded;
    }

    // 设置插屏广告加载状态
    public static boolean setInterstitialLoaded(AdDisplayManager adManager, boolean interstitialLoaded) {
        return adManager.interstitialLoaded = interstitialLoaded;
    }

}
