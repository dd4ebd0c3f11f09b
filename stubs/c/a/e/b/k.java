// Stand-in for the TopOn (AnyThink) SDK's interstitial / full-screen ad loader (obfuscated name c.a.e.b.k).
package c.a.e.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import c.a.b.a.a.f;
import c.a.d.c.a_2;

import java.lang.ref.WeakReference;

/**
 * Loads and shows one interstitial or full-screen video placement. b() loads: the listener hears
 * a() and the ad is ready, or b(error) when the placement id is empty. a(Activity) shows a ready
 * ad and plays it to the end: d (shown), a (play start), b (play end), c (closed); it is no longer
 * ready after. Showing an ad that is not ready reports a(error). Every answer is posted to the main
 * looper and goes to the listener held when it is delivered.
 */
public class k {
    public m listener;

    private final WeakReference<Activity> activity;
    private final String placementId;
    private boolean ready;

    protected k(Activity activity, String placementId) {
        this.activity = new WeakReference<>(activity);
        this.placementId = placementId;
    }

    public boolean a() {
        return ready;
    }

    public void b() {
        post(() -> {
            m l = listener;
            if (TextUtils.isEmpty(placementId)) {
                ready = false;
                if (l != null) {
                    l.b(f.a("4001", "", "placement id is empty"));
                }
                return;
            }
            ready = true;
            if (l != null) {
                l.a();
            }
        });
    }

    public void a(Activity showActivity) {
        boolean wasReady = ready;
        ready = false;
        post(() -> {
            m l = listener;
            if (l == null) {
                return;
            }
            if (!wasReady) {
                l.a(f.a("4002", "", "no ad is ready to show"));
                return;
            }
            a_2 info = a_2.a(null);
            l.d(info);
            l.a(info);
            l.b(info);
            l.c(info);
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
