package app.lorveno;

import android.app.Application;
import android.content.Context;

/**
 * Post-init work, once per process: registers ForegroundMonitor on the Application and posts the
 * app strategy refresh (PlacementCacheWriter) for the app id and key.
 */
public final class SdkBootstrap {
  public static SdkBootstrap instance;
  public final Context context;
  public boolean started = false;

  private SdkBootstrap(Context context) {
    this.context = context.getApplicationContext();
  }

  public static synchronized SdkBootstrap getInstance(Context context) {
    if (instance == null) {
      instance = new SdkBootstrap(context);
    }
    return instance;
  }

  public synchronized void start() {
    if (started) {
      return;
    }
    started = true;
    if (context instanceof Application) {
      ((Application) context).registerActivityLifecycleCallbacks(new ForegroundMonitor());
    }
    LorveNo lorveNo = LorveNo.getInstance();
    AdExecutors.getMain().post(new PlacementCacheWriter(lorveNo, context, lorveNo.getAppId(), lorveNo.getAppKey()));
  }
}
