// Stand-in for the TopOn (AnyThink) SDK's loaded ad (obfuscated name c.a.d.c.b_2).
package c.a.d.c;

import android.view.View;
import android.view.ViewGroup;

/**
 * A loaded ad and the view that shows it. destory() (spelled as the callers spell it) releases it:
 * its view leaves the parent that shows it.
 */
public class b_2 {
    private final View view;

    public b_2(View view) {
        this.view = view;
    }

    public void destory() {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
