// Stand-in for the TopOn (AnyThink) SDK's splash ad (obfuscated name c.a.i.b.l).
package c.a.i.b;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.a.d.c.a_2;
import c.a.d.c.i;
import c.a.d.c.o;

/**
 * The splash ad of placement b. An e_2 task loads it (the listener hears a(), or a(error) for an
 * empty placement id). c_4 shows a loaded ad: a plain view goes into the container, the listener
 * hears b(info) (shown), and after a short display time the view leaves and the listener hears
 * a(info, q) (dismissed); a click on the view reports a(info). Showing an ad that is not loaded
 * reports a(error). Answers are posted to the main looper.
 */
public class l {
    /** How long a splash ad stays on screen. */
    static final long SHOW_MS = 3000L;

    /** Log tag. */
    public String a = "SplashAd";
    /** Placement id. */
    public String b;
    /** Shows the loaded ad. */
    public final Presenter c_4 = new Presenter();

    final m listener;
    private boolean loaded;

    public l(Activity activity, String placementId, i requestInfo, m listener, int timeoutMs) {
        this.b = placementId;
        this.listener = listener;
    }

    void load() {
        post(() -> {
            if (TextUtils.isEmpty(b)) {
                listener.a(new o("4001", "", "placement id is empty"));
                return;
            }
            loaded = true;
            listener.a();
        });
    }

    public final class Presenter {

        public void a(Activity activity, FrameLayout container, k events, Object extra) {
            if (!loaded) {
                post(() -> listener.a(new o("4002", "", "no ad is ready to show")));
                return;
            }
            loaded = false;
            a_2 info = a_2.a(null);
            View view = new View(activity);
            view.setOnClickListener(v -> post(() -> events.clicked(info)));
            container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            post(() -> events.shown(info));
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                container.removeView(view);
                events.dismissed(info);
            }, SHOW_MS);
        }
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
