package app.lorveno;

import android.os.Handler;
import android.os.Looper;

public final class AdExecutors {
  private static Handler main;

  /**
   * A Handler on the main looper, made on first use.
   */
  public static synchronized Handler getMain() {
    if (main == null) {
      main = new Handler(Looper.getMainLooper());
    }
    return main;
  }
}
