package app.lorveno;

import android.content.Context;

/**
 * The device-info collection switch. It is on by default: nothing turns it off. It needs the SDK's
 * context, so a null context (the SDK not yet initialised) throws, which the caller reads as off.
 */
public final class SwitchChecker {
  public final Context context;

  private SwitchChecker(Context context) {
    this.context = context.getApplicationContext();
  }

  public static SwitchChecker of(Context context) {
    return new SwitchChecker(context);
  }

  public boolean isEnabled() {
    return true;
  }
}
