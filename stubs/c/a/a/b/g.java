// Stand-in for the TopOn (AnyThink) SDK's banner view (obfuscated name c.a.a.b.g).
package c.a.a.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.a.d.c.a_2;
import c.a.d.c.o;

import java.util.function.Consumer;

/**
 * The banner view of one placement (c_4). a(boolean) loads: a new banner (a plain creative and a
 * close control) replaces the old one, i holds it, and the listener hears a(); an empty placement
 * id gives b(error). The banner counts as shown (listener a(info)) whenever a loaded banner is on
 * a window: at each attach, or when a load ends while attached. A click on the creative reports
 * c(info), on the close control d(info). After i.destory() the banner is gone until the next load.
 * Every answer is posted to the main looper and goes to the listener held when it is delivered.
 */
public class g extends FrameLayout {
    /** Placement id. */
    public String c_4;
    /** The loaded banner. */
    public c.a.d.c.b_2 i;

    private b_2 listener;

    public g(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        c_4 = placementId;
    }

    public void setBannerAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(boolean refresh) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(c_4)) {
                deliver(l -> l.b(new o("4001", "", "placement id is empty")));
                return;
            }
            removeAllViews();
            FrameLayout banner = new FrameLayout(getContext());
            View creative = new View(getContext());
            creative.setOnClickListener(v -> deliver(l -> l.c(a_2.a(null))));
            banner.addView(creative, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            View close = new View(getContext());
            close.setOnClickListener(v -> deliver(l -> l.d(a_2.a(null))));
            banner.addView(close);
            addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            i = new c.a.d.c.b_2(banner);
            deliver(l -> l.a());
            if (isAttachedToWindow()) {
                deliver(l -> l.a(a_2.a(null)));
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            deliver(l -> l.a(a_2.a(null)));
        }
    }

    private void deliver(Consumer<b_2> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 l = listener;
            if (l != null) {
                event.accept(l);
            }
        });
    }
}
