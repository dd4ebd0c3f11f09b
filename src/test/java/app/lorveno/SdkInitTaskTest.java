/*
 * Tests SDK start-up under Robolectric: the init run when the manifest's Application is created,
 * the guard in UserAgentLoader, and the reports ForegroundMonitor sends when the app returns to
 * the foreground. Robolectric keeps static fields between tests, so reset() nulls the SDK
 * singletons and empties the recording lists; StrategyManagerTest calls it too. FreshApp calls
 * reset() before the real onCreate, because the Application is created before any @Before method
 * runs.
 */
package app.lorveno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebSettings;

import app.ads.base.util.common.CommonUtil;
import app.loader.StrategyManager;
import app.sdk.core.common.StrategyRequest;
import app.sdk.core.common.db.ConfigDao;
import app.sdk.core.common.db.DatabaseHelper;

import com.telrotia.adcallbacks.SmApplication;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTaskTest {
  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
  }

  /** Clears the SDK's process-wide state, which Robolectric keeps from one test to the next. */
  public static void reset() {
    LorveNo.instance = null;
    SdkBootstrap.instance = null;
    StrategyManager.instance = null;
    StrategyManager.currentStrategy = null;
    ConfigDao.instance = null;
    DatabaseHelper.instance = null;
    // requests and reported are lists that assertions count, so they are emptied here.
    StrategyRequest.requests.clear();
    CommonUtil.reported.clear();
  }

  /** The manifest's Application, started with the SDK's process-wide state cleared. */
  public static class FreshApp extends SmApplication {
    @Override
    public void onCreate() {
      reset();
      super.onCreate();
    }
  }

  @Test
  @Config(application = FreshApp.class)
  public void appStartRunsInitTasksAndCachesUserAgent() throws Exception {
    // The expected app id is read straight from the manifest meta-data.
    String appId = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
        .metaData.getString("topon_appid");
    // Baseline of user-agent reads, because Tracker's counts are not reset between tests.
    int uaReads = Tracker.getInstance().getCount("ua");
    LorveNo sdk = LorveNo.getInstance();
    assertSame(app, sdk.context);
    assertEquals(appId, sdk.getAppId());
    assertTrue(sdk.initialized);
    assertFalse(sdk.hasLocalFile);

    // the UA loader that the app queued runs after the init has set the context
    shadowOf(Looper.getMainLooper()).idle();
    SharedPreferences sp = app.getSharedPreferences(SdkKeys.sdkTag, 0);
    assertEquals(WebSettings.getDefaultUserAgent(app), sp.getString("local_ua", null));
    assertEquals(Build.VERSION.RELEASE, sp.getString("local_os", null));
    // The cached user agent and OS release are in the SDK's preference file, and the user agent
    // was read exactly once.
    assertEquals(uaReads + 1, Tracker.getInstance().getCount("ua"));
    // SdkBootstrap posted the app strategy refresh, whose answer is stored
    assertEquals(Collections.singletonList(appId), StrategyRequest.requests);
    // After the looper ran, one strategy row of type AP_SY is stored for the app id.
    assertEquals(1, ConfigDao.instance.query(appId, "AP_SY").size());
    // and registered ForegroundMonitor
    Robolectric.buildActivity(Activity.class).setup();
    assertEquals(1, CommonUtil.reported.size());
  }

  @Test
  public void userAgentIsNotReadBeforeInit() {
    reset();
    // Right after reset() the SDK instance has not been initialized, so the loader must store
    // nothing.
    new UserAgentLoader(LorveNo.getInstance(), app).run();
    assertFalse(app.getSharedPreferences(SdkKeys.sdkTag, 0).contains("local_ua"));
  }

  @Test
  public void foregroundReportsOncePerReturn() {
    reset();
    app.registerActivityLifecycleCallbacks(new ForegroundMonitor());
    ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
    ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
    // Two activities started one after the other give a single report.
    assertEquals(1, CommonUtil.reported.size());
    second.pause().stop();
    first.pause().stop();
    // Stopping both activities puts the app in the background; starting the first again counts as
    // a return and sends a second report with the app id checked below.
    first.start();
    assertEquals(2, CommonUtil.reported.size());
    assertEquals("1004657", CommonUtil.reported.get(1).appId);
  }
}
