// Stand-in for the TopOn (AnyThink) SDK's task runner (obfuscated name c.a.d.f.g.a.c_2).
package c.a.d.f.g.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper after a delay.
 */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
