// Stand-in for the TopOn (AnyThink) SDK's reward video ad (obfuscated name c.a.h.b.k).
package c.a.h.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.a.d.c.a_2;
import c.a.d.c.o;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * One reward video placement. Its loader d loads (the listener hears a(), and a() of this object
 * turns true; an empty placement id gives a(error)) and shows a ready ad to its end: c (shown),
 * d (play end), a (reward), e (closed); it is no longer ready after. Showing an ad that is not
 * ready reports a(error, info). Every answer is posted to the main looper and goes to the listener
 * held when it is delivered.
 */
public class k {
    /** Log tag. */
    public String a;
    /** Placement id. */
    public String b;
    public m listener;
    /** The loader that loads and shows this placement's ad. */
    public final Loader d = new Loader();
    /** The context to load with when no activity is held. */
    public Context e;
    /** The activity to load with. */
    public WeakReference<Activity> f;
    /** The request settings handed to every load and show of d. */
    public final Map<String, Object> g = new HashMap<>();

    private boolean ready;

    public boolean a() {
        return ready;
    }

    public final class Loader {

        /** Loads an ad; manual is whether the user asked for it. */
        public void a(Context context, boolean manual, Map<String, Object> settings) {
            post(() -> {
                m l = listener;
                if (TextUtils.isEmpty(b)) {
                    ready = false;
                    if (l != null) {
                        l.a(new o("4001", "", "placement id is empty"));
                    }
                    return;
                }
                ready = true;
                if (l != null) {
                    l.a();
                }
            });
        }

        /** Shows the loaded ad in the activity for the given scenario. */
        public void a(Activity activity, String scenario, Map<String, Object> settings, Object extra) {
            boolean wasReady = ready;
            ready = false;
            post(() -> {
                m l = listener;
                if (l == null) {
                    return;
                }
                a_2 info = a_2.a(null);
                if (!wasReady) {
                    l.a(new o("4002", "", "no ad is ready to show"), info);
                    return;
                }
                l.c(info);
                l.d(info);
                l.a(info);
                l.e(info);
            });
        }
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
