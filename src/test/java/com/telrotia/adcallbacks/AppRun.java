package com.telrotia.adcallbacks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import app.ad.db.AdDatabase;

import com.blankj.utilcode.util.SPUtils;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import server.PlatformServer;

/**
 * Test harness: starts the app's main activity as Android does (after the platform server
 * stand-in is started and sdk.base.url points at it), starts the activities it asks for and
 * waits, with a deadline, for background answers.
 */
public final class AppRun {

    private AppRun() {
    }

    /** For a @ClassRule: the server stand-in takes every request of the class; sdk.base.url is put back after it. */
    public static TestRule server() {
        return new ExternalResource() {
            private String savedBaseUrl;

            @Override
            protected void before() throws Throwable {
                savedBaseUrl = System.getProperty("sdk.base.url");
                System.setProperty("sdk.base.url", PlatformServer.start());
            }

            @Override
            protected void after() {
                if (savedBaseUrl == null) {
                    System.clearProperty("sdk.base.url");
                } else {
                    System.setProperty("sdk.base.url", savedBaseUrl);
                }
            }
        };
    }

    /**
     * Starts AppActivity as the task's root and waits until its init has logged in to both
     * platforms (small_token and hs_token stored).
     */
    public static ActivityController<AppActivity> startApp() {
        return startApp(true);
    }

    /** As startApp(), waiting for the small-game token only when asked (a refused login stores none). */
    public static ActivityController<AppActivity> startApp(boolean smallToken) {
        showTask();
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        await("init logins", () -> (!smallToken || !SPUtils.getInstance().getString("small_token").isEmpty())
                && !SPUtils.getInstance().getString("hs_token").isEmpty());
        return controller;
    }

    /** AppActivity.onStart reads the top running task, which Robolectric leaves empty: AppActivity is on top. */
    public static void showTask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, AppActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /** Closes the ad ledger, whose static instance Robolectric would keep for the next test. */
    public static void closeLedger() {
        if (AdDatabase.instance != null) {
            AdDatabase.instance.close();
            AdDatabase.instance = null;
        }
    }

    /** Starts the next started activity whose (target) class name ends with suffix, as Android does. */
    public static Activity startNext(String suffix) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), 0);
            String name = info.targetActivity != null ? info.targetActivity : info.name;
            if (name.endsWith(suffix)) {
                return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                        .setup().get();
            }
        }
        fail("no activity " + suffix + " was started");
        return null;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first request to path at or after index from, waited for. */
    public static PlatformServer.Hit hit(String path, int from) {
        PlatformServer.Hit[] found = new PlatformServer.Hit[1];
        await(path, () -> {
            for (int i = from; i < PlatformServer.requests.size(); i++) {
                if (PlatformServer.requests.get(i).path.equals(path)) {
                    found[0] = PlatformServer.requests.get(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Fails if a request to path came at or after index from. */
    public static void assertNoHit(String path, int from) {
        for (int i = from; i < PlatformServer.requests.size(); i++) {
            assertFalse(path + " requested", PlatformServer.requests.get(i).path.equals(path));
        }
    }
}
