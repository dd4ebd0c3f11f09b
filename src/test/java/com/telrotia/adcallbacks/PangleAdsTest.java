package com.telrotia.adcallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.display.AdDisplayManager;
import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;

import com.telrotia.smallgamesdk.SDKPlatform;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Channel 1 (Pangle) through the JS bridge and SDKPlatform: each ad kind from preload to the JS
 * result, and the splash that a resume shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleAdsTest {

    private ActivityController<AppActivity> controller;

    @ClassRule
    public static final TestRule SERVER = AppRun.server();

    /** A fresh process: the app on channel 1 once its ad parameters have arrived. */
    @Before
    public void channelOne() {
        Context app = RuntimeEnvironment.getApplication();
        forgetChannelOne();
        SDKPlatform.getInstance().adInit(app);
        AppRun.showTask();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        SDKPlatform platform = SDKPlatform.getInstance();
        platform.init(controller.get(), platform.getAdCallbackConfig(), 1);
        AppRun.await("ad parameters", () -> AdSdkManager.getInstance().adParameter != null);
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    /** Drops the singletons that channel 1 set up, which Robolectric would keep for the next test. */
    @After
    public void forgetChannelOne() {
        SDKPlatform.sInstance = null;
        AdSdkManager.instance = null;
        AdDisplayManager.instance = null;
        AppRun.closeLedger();
    }

    /** Waits for the JS calls sent since the last check and compares them. */
    private static void js(String... expected) {
        AppRun.await(String.join(", ", expected),
                () -> Cocos2dxJavascriptJavaBridge.scripts.size() >= expected.length);
        assertEquals(List.of(expected), new ArrayList<>(Cocos2dxJavascriptJavaBridge.scripts));
        Cocos2dxJavascriptJavaBridge.scripts.clear();
    }

    /** The ledger rows as "type status count". */
    private List<String> ledger() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = AdDatabase.getInstance(controller.get()).getReadableDatabase()
                .rawQuery("select ad_type, ad_status, ad_num from ad_table order by ad_type, ad_status", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + " " + c.getString(1) + " " + c.getInt(2));
            }
        }
        return rows;
    }

    private void ledgerIs(String... rows) {
        AppRun.await("ledger rows", () -> ledger().size() >= rows.length);
        assertEquals(List.of(rows), ledger());
    }

    @Test
    public void interstitialClosesWithOneAndIsShownOnce() {
        AppActivity.showInsertTableAd("onInsert");
        js("onInsert(0)");
        AppActivity.preloadInsertAd();
        AppRun.await("interstitial ready", () -> SDKPlatform.getInstance().enableShowInsertAd());
        AppActivity.showInsertTableAd("onInsert");
        js("onInsert(1)");
        AppActivity.showInsertTableAd("onInsert");
        js("onInsert(0)");
        ledgerIs("interaction onAdShow 1");
    }

    @Test
    public void fullScreenVideoClosesWithOne() {
        AppActivity.preloadFullScreenAd();
        AppRun.await("full screen video ready", () -> SDKPlatform.getInstance().enableShowFullAd());
        AppActivity.showFullScreenAd("onFull");
        js("onFull(1)");
        ledgerIs("fullVideo onAdShow 1");
    }

    @Test
    public void rewardVideoClosesWithOneOnceCached() {
        AppActivity.loadRewardVideoAd("onReward");
        js("onReward(0)");
        AppActivity.preloadRewardVideoAd();
        AppRun.await("reward video ready", () -> SDKPlatform.getInstance().enableShowRewardAd());
        AppActivity.loadRewardVideoAd("onReward");
        js("onReward(1)");
        ledgerIs("rewardVideo onAdShow 1");
    }

    /** The banner sits bottom-centre in the banner container; a dislike removes it, a hide hides it. */
    @Test
    public void bannerShowsAndGoesOnDislike() {
        AppActivity.preloadBannerAd();
        AppRun.await("banner ready", () -> SDKPlatform.getInstance().enableShowBannerAd());
        FrameLayout container = AdDisplayManager.getInstance().bannerContainer;
        AppActivity.showBannerAd("onBanner");
        js("onBanner(1)");
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        View banner = container.getChildAt(0);
        ledgerIs("banner onAdShow 1");

        banner.performClick();
        AppRun.await("ad removed", () -> container.getChildCount() == 0);
        assertEquals(View.GONE, container.getVisibility());

        AppActivity.preloadBannerAd();
        AppRun.await("banner ready", () -> SDKPlatform.getInstance().enableShowBannerAd());
        AppActivity.showBannerAd("onBanner");
        js("onBanner(1)");
        AppActivity.hideBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    /**
     * Sized from the server's adParameter, placed by the JS position; a click hides it and is
     * logged, a dislike removes it, a hide hides it.
     */
    @Test
    public void infoFlowShowsAtItsPositionAndGoesOnClickDislikeOrHide() {
        AppActivity.showInfoFlownAd("onInfo");
        js("onInfo(0)");
        AppActivity.preloadInfoFlownAd("2");
        AppRun.await("info flow ready", () -> SDKPlatform.getInstance().enableShowInfoFlowAd());
        AppActivity.showInfoFlownAd("onInfo");
        js("onInfo(1)");
        FrameLayout container = AdDisplayManager.getInstance().expressContainer;
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        ViewGroup ad = (ViewGroup) container.getChildAt(0);
        assertEquals(340, ad.getLayoutParams().width);

        ad.getChildAt(0).performClick();
        AppRun.await("container hidden", () -> container.getVisibility() == View.GONE);
        ledgerIs("infoFlown onAdClicked 1", "infoFlown onAdShow 1");

        AppActivity.preloadInfoFlownAd("1");
        AppRun.await("info flow ready", () -> SDKPlatform.getInstance().enableShowInfoFlowAd());
        AppActivity.showInfoFlownAd("onInfo");
        js("onInfo(1)");
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        AppRun.await("ad removed", () -> container.getChildCount() == 0);
        assertEquals(View.GONE, container.getVisibility());

        AppActivity.preloadInfoFlownAd("1");
        AppRun.await("info flow ready", () -> SDKPlatform.getInstance().enableShowInfoFlowAd());
        AppActivity.showInfoFlownAd("onInfo");
        js("onInfo(1)");
        AppActivity.HideInfoFlownAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    /** Shown from a thread other than the UI thread, the loaded info flow ad still renders. */
    @Test
    public void infoFlowShownOffTheUiThreadRenders() throws Exception {
        AppActivity.preloadInfoFlownAd("1");
        AppRun.await("info flow ready", () -> SDKPlatform.getInstance().enableShowInfoFlowAd());
        Thread show = new Thread(() -> AdDisplayManager.getInstance().showExpressAd(controller.get()));
        show.start();
        show.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AdDisplayManager.getInstance().expressContainer.getChildCount());
    }

    private void pauseAndResume() {
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A pause preloads a splash; the resumes after a WeChat login request and the first eligible
     * one show nothing, later ones show it at most once a minute, until its time is over.
     */
    @Test
    public void resumeShowsPreloadedSplashAtMostOncePerMinute() {
        FrameLayout splash = SDKPlatform.getInstance().getAdCallbackConfig().getSplashContain();
        pauseAndResume();
        pauseAndResume();
        assertEquals(View.GONE, splash.getVisibility());
        pauseAndResume();
        assertEquals(View.GONE, splash.getVisibility());

        // A minute goes by (the rule reads the wall clock, which the looper does not move).
        AdSdkManager.getInstance().startTime -= 61000;
        pauseAndResume();
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertSame(AdDisplayManager.getInstance().splashAd.getSplashView(), splash.getChildAt(0));
        ledgerIs("splash onAdShow 1");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, splash.getVisibility());
        pauseAndResume();
        assertEquals(View.GONE, splash.getVisibility());
    }
}
