/*
 * Runs the SDK start-up steps in order: task manager, SDK init, device info, local file check,
 * then bootstrap.
 */
package app.lorveno;

import android.content.Context;

import app.ads.core.common.tasks.TaskManager;

public final class SdkInitTask implements Runnable {
  public final LorveNo manager;
  public final Context context;
  public final String appKey;
  public final Context appContext;

  public SdkInitTask(LorveNo manager, Context context, String appKey, Context appContext) {
    this.manager = manager;
    this.context = context;
    this.appKey = appKey;
    this.appContext = appContext;
  }

  @Override public final void run() {
    // An exception at any step skips every later step and is neither logged nor rethrown.
    try {
      TaskManager.getInstance().init(context);
      manager.initSdk(context, appKey, 0);

      LorveNo.initDeviceInfo(manager, appContext);

      LorveNo.startLocalFileCheck(manager, context);

      SdkBootstrap.getInstance(context).start();
    } catch (Exception ignore) {
      // ignore
    }
  }
}
