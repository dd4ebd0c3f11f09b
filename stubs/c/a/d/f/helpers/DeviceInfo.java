// Stand-in for the TopOn SDK's device-info helper (obfuscated c.a.d.f.helpers): user agent and device ids.
package c.a.d.f.helpers;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {
  public static String userAgent = "";
  public static Context context;
  public static String androidId = "";

  public static void init(Context ctx) {
    context = ctx.getApplicationContext();
  }

  public static void loadIds(Context ctx) {
    androidId = getAndroidId(ctx);
  }

  /** No Google Play services here, so there is no advertising id. */
  public static String getGaid() {
    return "";
  }

  public static String getAndroidId(Context ctx) {
    String id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    return id == null ? "" : id;
  }
}
