/*
 * Runs the splash activities in Robolectric and follows each to the start of AppActivity. The
 * cases are TopOnSplashActivity as launcher and as the splash shown on a return after a pause,
 * TTSplashActivity, a missing ad id, a load error and a dismissal while in the background. The
 * splash's timing is moved with idleFor on the main looper, but the once-a-minute rule is reached
 * by moving AdSdkManager.startTime back, since looper time does not change it. nextStarted skips
 * permission-request intents so each check sees the next real activity, and awaitLedger polls the
 * splash rows of ad_table.
 */
package com.telrotia.smallgamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;
import app.lorveno.LorveNo;
import app.lorveno.SdkKeys;
import c.a.d.c.o;
import c.a.i.b.q;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.adcallbacks.AppActivity;
import com.telrotia.adcallbacks.AppRun;
import com.telrotia.smallgamesdk.comm.Const;
import com.telrotia.smallgamesdk.manager.topon.TopOnSplashActivity;
import com.telrotia.smallgamesdk.toutiaosdk.TTSplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/** The launcher splash (TopOn), the Pangle splash and the return splash, each up to AppActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {

    /**
     * Set in setUp; nextStarted reads started activities from this application's shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppRun.showTask();
    }

    @After
    public void tearDown() {
        // Reset so the debug logging one test turns on does not carry into the next.
        LorveNo.getInstance().debug = false;
        AppRun.closeLedger();
    }

    /** Launcher: ad shown and clicked into the ledger, config logged in debug, permissions asked, main once. */
    @Test
    public void toponSplashShowsAdAsksPermissionsThenOpensMainOnce() throws Exception {
        // With debug on, the splash writes the config log line that logged looks for.
        LorveNo.getInstance().debug = true;
        ActivityController<TopOnSplashActivity> c = Robolectric.buildActivity(TopOnSplashActivity.class).setup();
        TopOnSplashActivity splash = c.get();
        // Idling lets the ad load and attach its view to the container.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = splash.findViewById(R.id.splash_ad_container);
        assertEquals(1, container.getChildCount());
        container.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Network Firm Id:"));
        // A click alone leaves the splash in place: nothing is started yet.
        assertNull(nextStarted());

        // Four seconds of looper time end the splash; with nothing granted it asks for exactly
        // PERMISSION_MUST under request code 6, and main still waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(6, request.requestCode);
        assertEquals(List.of(Const.PERMISSION_MUST), List.of(request.requestedPermissions));
        assertNull(nextStarted());

        // Every permission is denied, and main starts anyway: a denial does not hold up the way
        // into the app.
        int[] denied = new int[Const.PERMISSION_MUST.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(6, Const.PERMISSION_MUST, denied);
        assertStartedMain();
        assertTrue(splash.isFinishing());
        // The container was emptied when the splash left.
        assertEquals(0, container.getChildCount());
        // A later call of a after main has started must start nothing again.
        splash.a(null, new q());
        assertNull(nextStarted());

        // awaitLedger returns ad_num: one show and one click, both at price 12.5.
        assertEquals(1, awaitLedger("b5f0000000001", "onAdShow", 12.5));
        assertEquals(1, awaitLedger("b5f0000000001", "onAdClicked", 12.5));
    }

    /** Pangle splash: the ad goes into splash_container, its show is recorded, time-over leads to main. */
    @Test
    public void ttSplashShowsAdThenOpensMainAfterPermissions() throws Exception {
        TTSplashActivity splash = Robolectric.buildActivity(TTSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // This splash's show row is expected at price 0.
        assertEquals(1, awaitLedger("887000001", "onAdShow", 0));
        assertNull(nextStarted());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(TTSplashActivity.CODE_PERMISSION, request.requestCode);
        // An empty results array is passed; main starts regardless of its contents.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
        assertStartedMain();
        assertTrue(splash.isFinishing());
    }

    /** Channel 2: a resume after a pause shows the TopOn splash, which returns to the singleTask AppActivity. */
    @Test
    public void resumeAfterPauseShowsReturnSplashOnceAndComesBack() throws Exception {
        // Past the two resumes that follow the first start (SDKPlatform.onResume).
        SPUtils.getInstance().put("wechat_login", false);
        // With PERMISSION_MUST granted up front, the return splash later makes no permission
        // request, as checked below.
        shadowOf(app).grantPermissions(Const.PERMISSION_MUST);
        ActivityController<AppActivity> main = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        main.pause().stop();
        // Moving startTime 60000 ms earlier makes this resume count as a minute after it, which
        // idling the looper would not do.
        AdSdkManager.getInstance().startTime -= 60000; // a minute later
        main.restart().start().resume();
        // The resume starts TopOnSplashActivity; its intent is reused below so the splash gets the
        // same extras.
        Intent intent = nextStarted();
        assertEquals(TopOnSplashActivity.class.getName(), intent.getComponent().getClassName());

        // Pausing the main activity before building the splash and stopping it after follows the
        // order Android uses when one activity opens over another.
        main.pause();
        ActivityController<TopOnSplashActivity> c = Robolectric.buildActivity(TopOnSplashActivity.class, intent).setup();
        main.stop();
        // Four seconds end the splash, which then returns to main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(c.get()).getLastRequestedPermission());
        Intent back = assertStartedMain();
        assertTrue(c.get().isFinishing());
        ActivityInfo info = app.getPackageManager().getActivityInfo(back.getComponent(), 0);
        // The activity returned to is declared singleTask, so the existing AppActivity is reused.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);

        // singleTask: the same AppActivity comes back; no second splash within the minute.
        c.pause().stop().destroy();
        // newIntent hands the returning intent to the same controller, as singleTask would;
        // afterwards ENABLE_DISPLAY_TOPON_SPLASH must read false and nothing starts.
        main.newIntent(back).restart().start().resume();
        assertFalse(SPUtils.getInstance().getBoolean(Const.SP.ENABLE_DISPLAY_TOPON_SPLASH));
        assertNull(nextStarted());
        main.pause().stop();
        // A second pause and resume without moving startTime again starts no splash.
        main.restart().start().resume();
        assertNull(nextStarted());
    }

    /** No ad id: no ad object, on to main; a load error goes straight to main, once. */
    @Test
    public void missingAdIdOrLoadErrorGoesStraightToMain() throws Exception {
        // topon_splash_adid is overwritten before the activity reads it, so splashAd stays null.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("topon_splash_adid", "");
        TopOnSplashActivity noId = Robolectric.buildActivity(TopOnSplashActivity.class).setup().get();
        // Six seconds, longer than the four the other tests use, so any pending step has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(noId.splashAd);
        assertStartedMain();
        assertTrue(noId.isFinishing());

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("topon_splash_adid", "b5f0000000001");
        shadowOf(app).grantPermissions(Const.PERMISSION_MUST);
        TopOnSplashActivity splash = Robolectric.buildActivity(TopOnSplashActivity.class).setup().get();
        // Calls a with an o built from 4001 and no fill; main starts at once, with no looper time
        // passing.
        splash.a(new o("4001", "", "no fill"));
        assertStartedMain();
        assertTrue(splash.isFinishing());
        // Four more seconds let any timer still pending run; main must not start a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    /** A dismissal while the splash is in the background opens main on the next resume, without asking. */
    @Test
    public void dismissalInBackgroundOpensMainOnResumeWithoutAsking() {
        ActivityController<TopOnSplashActivity> c = Robolectric.buildActivity(TopOnSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        c.pause().stop();
        // The four seconds pass while the splash is stopped; main is not opened in the background.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
        c.restart().start().resume();
        // On resume main opens directly, with no permission request.
        assertNull(shadowOf(c.get()).getLastRequestedPermission());
        assertStartedMain();
    }

    /** The next activity the app started; the permission dialog is skipped. */
    private Intent nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Recurses past REQUEST_PERMISSIONS intents and returns null once no started activity is
        // left.
        return next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())
                ? nextStarted() : next;
    }

    private Intent assertStartedMain() {
        Intent next = nextStarted();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private boolean logged(String text) {
        // Scans only entries under the tag SdkKeys.tagPrefix and matches on the start of the
        // message.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(SdkKeys.tagPrefix)) {
            if (item.msg.startsWith(text)) return true;
        }
        return false;
    }

    /** Polls the ad ledger (written in the background) for a row; returns its count. */
    private int awaitLedger(String adId, String status, double price) throws InterruptedException {
        // Polls every 20 ms for up to 5000 ms, about 250 tries, and returns 0 if no row appears.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            try (Cursor cur = AdDatabase.getInstance(app).getReadableDatabase().query("ad_table", null,
                    "ad_id=? and ad_type='splash' and ad_status=?", new String[]{adId, status}, null, null, null)) {
                if (cur.moveToFirst()) {
                    // The price is checked on the first matching row only, before its ad_num is
                    // returned.
                    assertEquals(price, cur.getDouble(cur.getColumnIndex("ad_price")), 1e-9);
                    return cur.getInt(cur.getColumnIndex("ad_num"));
                }
            }
            Thread.sleep(20);
        }
        return 0;
    }
}
