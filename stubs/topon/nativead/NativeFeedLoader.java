// Stand-in for the TopOn (AnyThink) SDK's native ad (public API renamed topon.nativead.NativeFeedLoader).
package topon.nativead;

import android.app.Activity;

import c.a.d.f.V;
import c.a.f.b.d_2;
import c.a.f.b.i;

/**
 * The native ad of one placement, loaded with the given activity; the listener hears the load.
 */
public class NativeFeedLoader extends d_2 {

    public NativeFeedLoader(Activity activity, String placementId, i listener) {
        a = activity;
        b = placementId;
        d = new V(placementId);
        e = listener;
    }
}
