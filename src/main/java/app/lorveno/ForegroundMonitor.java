/*
 * Counts activities that have started but not yet stopped, using lifecycle callbacks keyed by each
 * activity's toString(), and reports app info when the count rises to one while sentStart is
 * false.
 */
package app.lorveno;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.base.util.common.CommonUtil;
import app.ads.core.common.AppInfo;

import java.util.concurrent.ConcurrentHashMap;

public final class ForegroundMonitor implements Application.ActivityLifecycleCallbacks {
  public int activityCount;
  /**
   * Set once the stop handler has made its single correction for a stop that has no recorded
   * start.
   */
  public boolean stoppedExtraCounted = false;
  public boolean sentStart = false;
  public ConcurrentHashMap<String, Boolean> startedActivities = new ConcurrentHashMap<>(3);

  @Override public final void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

  @Override public final void onActivityResumed(Activity activity) { }

  @Override public final void onActivityPaused(Activity activity) { }

  @Override public final void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

  @Override public final void onActivityDestroyed(Activity activity) { }

  @Override public final void onActivityStarted(Activity activity) {
    activityCount++;
    startedActivities.put(activity.toString(), true);
    // Only the step from zero to one started activity sends the report, for example when the count
    // goes from 0 to 1.
    if (activityCount == 1 && !sentStart) {
      AppInfo appInfo = new AppInfo();
      appInfo.appId = "1004657";
      CommonUtil.reportAppInfo(appInfo);
    }
  }

  @Override public final void onActivityStopped(Activity activity) {
    activityCount--;

    boolean containsKey = startedActivities.containsKey(activity.toString());
    // Example: if the monitor is registered while one activity is already started, that activity's
    // stop drops the count from 0 to -1, and this brings it back to 0.
    if (!stoppedExtraCounted && !containsKey) {
      stoppedExtraCounted = true;
      // onActivityStarted() was missed, so add count back up.
      activityCount++;
    }
    if (containsKey) {
      try {
        startedActivities.remove(activity.toString());
      } catch (Throwable th) {
      }
    }
    if (activityCount == 0) {
      sentStart = false;
    }
  }
}
