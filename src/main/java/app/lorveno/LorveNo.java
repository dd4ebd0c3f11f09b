package app.lorveno;

import android.content.Context;

/**
 * The SDK core singleton. It holds the app id, the app key and the application context that init
 * stores; the context is null until then.
 */
public final class LorveNo {
  public static LorveNo instance;

  public Context context;
  public boolean debug = false;
  public boolean initialized = false;
  /** Marker file that LocalFileChecker looks for. */
  public String fileName = SdkKeys.tagPrefix + "_local";
  public boolean hasLocalFile = false;
  private String appId;
  private String appKey;

  public static synchronized LorveNo getInstance() {
    if (instance == null) {
      instance = new LorveNo();
    }
    return instance;
  }

  /**
   * Stores the app id, app key and context at once, then runs the core init task inline.
   */
  public void init(Context ctx, String appId, String appKey) {
    this.appId = appId;
    this.appKey = appKey;
    this.context = ctx.getApplicationContext();
    new SdkInitTask(this, ctx, appKey, ctx.getApplicationContext()).run();
  }

  /**
   * The int argument is not read.
   */
  public void initSdk(Context ctx, String appKey, int unused) {
    this.context = ctx.getApplicationContext();
    this.appKey = appKey;
    this.initialized = true;
  }

  /**
   * DeviceInfoLogger reads the manager's context, not the one given here.
   */
  public static void initDeviceInfo(LorveNo manager, Context unused) {
    new DeviceInfoLogger(manager).run();
  }

  public static void startLocalFileCheck(LorveNo manager, Context unused) {
    new LocalFileChecker(manager).run();
  }

  public void track(String api) {
    Tracker.getInstance().track(api);
  }

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  public boolean isDebug() {
    return debug;
  }
}
