/*
 * Drives channel-2 ads from AppActivity's static JS calls to the answers captured in
 * Cocos2dxJavascriptJavaBridge.scripts, with the ledger rows in AdDatabase's ad_table for each
 * show and click. Before each test a new AdContext replaces the shared instance, the ledger is
 * closed and captured scripts are cleared. launch then builds AppActivity and waits for both
 * server configs before any preload or show. Ledger checks poll through AppRun.await because the
 * rows appear only after the JS answer. Most tests wait for a loader to report ready before
 * showing; the zero-answer tests show without that.
 */
package com.telrotia.adcallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;
import app.ad.infoflow.AdContext;

import com.blankj.utilcode.util.SPUtils;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.PlatformServer;

/**
 * The channel-2 (TopOn) ad jobs from the JS calls of AppActivity to the JS callbacks, against the
 * platform server and the TopOn stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TopOnAdsTest {

    /**
     * One server for the whole class; its requests accumulate across tests, which
     * showsWithoutTopOnConfigAnswerZero handles by counting from an index.
     */
    @ClassRule
    public static final TestRule SERVER = AppRun.server();

    @Before
    public void startApp() {
        // Replaces the shared instance so loaders, views and containers from an earlier test are
        // not reused.
        AdContext.instance = new AdContext();
        AppRun.closeLedger();
        Cocos2dxJavascriptJavaBridge.scripts.clear();
        AppRun.showTask();
    }

    @After
    public void closeLedger() {
        AppRun.closeLedger();
    }

    /** Starts AppActivity and waits for both ad configs of the server. */
    private void launch() {
        Robolectric.buildActivity(AppActivity.class).setup();
        // Waits for both fields because the preload and show calls that follow rely on what the
        // server configs set up.
        AppRun.await("ad configs",
                () -> AdContext.instance.nativeAdView != null && AdSdkManager.getInstance().adParameter != null);
        // Set to true after start-up so assertShown can see whether a show listener turned it off.
        SPUtils.getInstance().put("enableDisplayToponSplash", true);
    }

    @Test
    public void interstitialAnswersOneOnClose() {
        launch();
        AppActivity.preloadInsertAd();
        // The show waits until interstitialAd.a() returns true; a show before that answers 0, as
        // showsBeforePreloadAnswerZero checks.
        AppRun.await("interstitial loaded", () -> AdContext.instance.interstitialAd.a());
        AppActivity.showInsertTableAd("onInsert");
        waitForScript("onInsert(1)");
        assertShown("b_topon_interstitial", "interaction", "onAdShow");
    }

    @Test
    public void fullScreenVideoAnswersOneOnClose() {
        launch();
        AppActivity.preloadFullScreenAd();
        AppRun.await("full screen video loaded", () -> AdContext.instance.fullScreenAd.a());
        AppActivity.showFullScreenAd("onFull");
        waitForScript("onFull(1)");
        assertShown("b_topon_fullscreen", "fullVideo", "onAdShow");
    }

    @Test
    public void rewardVideoAnswersOneOnClose() {
        launch();
        AppActivity.preloadRewardVideoAd();
        AppRun.await("reward video loaded", () -> AdContext.instance.rewardVideoAd.a());
        AppActivity.loadRewardVideoAd("onReward");
        waitForScript("onReward(1)");
        assertShown("b_topon_reward", "rewardVideo", "onAdShow");
    }

    /** Bottom-centre in the banner container, shown again without a hide, clicked, then hidden. */
    @Test
    public void bannerShowsAtBottomCentreAgainAndHides() {
        launch();
        AppActivity.preloadBannerAd();
        // Unlike the other kinds, the banner is shown right after its preload, with no readiness
        // wait.
        AppActivity.showBannerAd("onBanner");
        waitForScript("onBanner(1)");
        FrameLayout container = AdContext.instance.bannerContainer;
        View banner = AdContext.instance.bannerView;
        assertSame(container, banner.getParent());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertShown("b_topon_banner", "banner", "onAdShow");

        // A second show without a hide must reuse the same view: it stays the only child and the
        // existing row's ad_num rises from 1 to 2 rather than a new row being added.
        AppActivity.showBannerAd("again");
        waitForScript("again(1)");
        assertSame(container, banner.getParent());
        assertEquals(1, container.getChildCount());
        AppRun.await("second banner show row", () -> ledgerCount("b_topon_banner", "banner", "onAdShow") == 2);

        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(0).performClick();
        AppRun.await("banner click row", () -> ledgerCount("b_topon_banner", "banner", "onAdClicked") == 1);

        AppActivity.hideBanner();
        // Runs the posted hide, after which the view is detached, the container empty and GONE.
        idle();
        assertNull(banner.getParent());
        assertEquals(0, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());
    }

    /** Rendered by InfoFlowParams with the close button, clicked, then closed by that button. */
    @Test
    public void infoFlowRendersWithCloseButtonThatHidesIt() {
        launch();
        AppActivity.preloadInfoFlownAd("1");
        // Readiness here is nativeAd.d.c_4 becoming non-null, not an a() call as for the other
        // kinds.
        AppRun.await("native ad loaded", () -> AdContext.instance.nativeAd.d.c_4 != null);
        AppActivity.showInfoFlownAd("onInfo");
        waitForScript("onInfo(1)");
        AdContext ads = AdContext.instance;
        assertSame(ads.nativeContainer, ads.nativeAdView.getParent());
        // The close button sits two levels under nativeAdView; clicking its parent, not the
        // button, is what records onAdClicked below.
        assertSame(ads.nativeAdView, ((View) ads.closeButton.getParent()).getParent());
        assertShown("b_topon_native", "infoFlown", "onAdShow");

        ((View) ads.closeButton.getParent()).performClick();
        AppRun.await("info flow click row", () -> ledgerCount("b_topon_native", "infoFlown", "onAdClicked") == 1);

        // The button itself closes the ad: after idling, the view is detached and the container is
        // GONE.
        ads.closeButton.performClick();
        idle();
        assertNull(ads.nativeAdView.getParent());
        assertEquals(View.GONE, ads.nativeContainer.getVisibility());
    }

    /** preloadInfoFlownAd: "1" centre, "2" top, "3" and anything else bottom, all centred. */
    @Test
    public void infoFlowPositionSetsContainerGravity() {
        launch();
        // Entry i of positions pairs with entry i of gravities; the last two entries fall outside
        // 1 to 3 and so expect the bottom setting.
        String[] positions = {"1", "2", "3", "", "9"};
        int[] gravities = {Gravity.CENTER, Gravity.TOP | Gravity.CENTER_HORIZONTAL,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL};
        for (int i = 0; i < positions.length; i++) {
            AppActivity.preloadInfoFlownAd(positions[i]);
            // The container's layout is updated through the main looper, so it is idled before the
            // gravity is read.
            idle();
            FrameLayout container = AdContext.instance.nativeContainer;
            // The position is the assertion message, so a failure names the case that broke.
            assertEquals(positions[i], gravities[i], ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        }
    }

    /** Loaded ads are not ready before their preload: JS hears 0 at once. */
    @Test
    public void showsBeforePreloadAnswerZero() {
        launch();
        AppActivity.showInsertTableAd("insert");
        AppActivity.showFullScreenAd("full");
        AppActivity.loadRewardVideoAd("reward");
        idle();
        // List equality also checks order: the answers must come in the order of the three calls.
        assertEquals(List.of("insert(0)", "full(0)", "reward(0)"), Cocos2dxJavascriptJavaBridge.scripts);
    }

    /** Without the TopOn config no loader exists: banner and info flow answer 0 too. */
    @Test
    public void showsWithoutTopOnConfigAnswerZero() {
        // Taken before failNext, so hit below finds only the refused request of this start.
        int served = PlatformServer.requests.size();
        PlatformServer.failNext("/api/get_topon_config", "no config");
        // launch is not used here, since it would wait for configs this start never gets; hit only
        // confirms the request was made.
        Robolectric.buildActivity(AppActivity.class).setup();
        AppRun.hit("/api/get_topon_config", served);
        AppActivity.showBannerAd("banner");
        AppActivity.showInfoFlownAd("info");
        idle();
        assertEquals(List.of("banner(0)", "info(0)"), Cocos2dxJavascriptJavaBridge.scripts);
    }

    /** A failed reward load reaches onLoadError: 0 under the latest reward name. */
    @Test
    public void rewardLoadFailureAnswersZero() {
        launch();
        AppActivity.loadRewardVideoAd("onReward");
        // b is emptied between the first show and the preload; the first 0 answers the show before
        // any preload, and the test expects the preload to produce the second.
        AdContext.instance.rewardVideoAd.b = "";
        AppActivity.preloadRewardVideoAd();
        AppRun.await("two reward answers", () -> Cocos2dxJavascriptJavaBridge.scripts.size() == 2);
        assertEquals(List.of("onReward(0)", "onReward(0)"), Cocos2dxJavascriptJavaBridge.scripts);
    }

    /** One ledger row at the stand-in's eCPM. */
    private void assertShown(String adId, String type, String status) {
        // Waits for count exactly 1; if ad_num were already 2 the condition would never hold.
        AppRun.await(status + " row of " + adId, () -> ledgerCount(adId, type, status) == 1);
        try (Cursor c = ledger(adId, type, status)) {
            c.moveToFirst();
            // The expected ad_amount is the expected ad_price over 1000: 12.5 / 1000 = 0.0125.
            assertEquals(12.5, c.getDouble(c.getColumnIndex("ad_price")), 1e-9);
            assertEquals(0.0125, c.getDouble(c.getColumnIndex("ad_amount")), 1e-9);
        }
        // The banner's listener leaves the TopOn splash alone; the others turn it off.
        assertEquals(type.equals("banner"), SPUtils.getInstance().getBoolean("enableDisplayToponSplash", true));
    }

    private int ledgerCount(String adId, String type, String status) {
        // Returns 0 while no database instance exists, so polls that start before the first ledger
        // write do not fail.
        if (AdDatabase.instance == null) {
            return 0;
        }
        try (Cursor c = ledger(adId, type, status)) {
            // Reads ad_num of the first matching row, so repeated events of one id, type and
            // status show up as a higher count in that row; no row counts as 0.
            return c.moveToFirst() ? c.getInt(c.getColumnIndex("ad_num")) : 0;
        }
    }

    private Cursor ledger(String adId, String type, String status) {
        // Values are bound through ? placeholders; callers close the returned cursor with
        // try-with-resources.
        return AdDatabase.instance.getReadableDatabase().query("ad_table", null,
                "ad_id=? and ad_type=? and ad_status=?", new String[]{adId, type, status}, null, null, null);
    }

    private void waitForScript(String script) {
        // contains rather than an index or size check, so other scripts and their order do not
        // matter.
        AppRun.await(script, () -> Cocos2dxJavascriptJavaBridge.scripts.contains(script));
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
