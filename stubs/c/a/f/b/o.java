// Stand-in for the TopOn (AnyThink) SDK's loaded native ad (obfuscated name c.a.f.b.o).
package c.a.f.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ad.topon.infoflow.InfoFlowParams;
import c.a.d.c.a_2;
import c.a.d.f.B;

import com.anythink.nativead.api.ATNativeAdView;

/**
 * A native ad taken from the ad cache to be shown. a(view, renderer) lets the app's renderer build
 * the ad into the view; a(view, clickView, extra) prepares it: a click on clickView reports
 * e.b(view, info), and the impression e.a(view, info) follows once the view is (or becomes)
 * attached to a window. Answers are posted to the main looper and go to the e held when they are
 * delivered.
 */
public class o {
    /** Extra event listener of the app. */
    public f f_3;
    /** Event listener. */
    public h e;

    private final a_2 info;
    private boolean impressed;

    public o(Context context, String placementId, B entry) {
        info = a_2.a(entry.b);
    }

    public void a(ATNativeAdView view, InfoFlowParams renderer) {
        renderer.render(view);
    }

    public void a(ATNativeAdView view, View clickView, Object extra) {
        if (clickView != null) {
            clickView.setOnClickListener(v -> post(() -> {
                if (e != null) {
                    e.b(view, info);
                }
            }));
        }
        if (view.isAttachedToWindow()) {
            impression(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    view.removeOnAttachStateChangeListener(this);
                    impression(view);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    private void impression(ATNativeAdView view) {
        post(() -> {
            if (!impressed && e != null) {
                impressed = true;
                e.a(view, info);
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
