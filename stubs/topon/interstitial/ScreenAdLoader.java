// Stand-in for the TopOn (AnyThink) SDK's interstitial ad (public API renamed topon.interstitial.ScreenAdLoader).
package topon.interstitial;

import android.app.Activity;

import c.a.e.b.k;

/**
 * The interstitial (and full-screen video) ad of one placement.
 */
public class ScreenAdLoader extends k {

    public ScreenAdLoader(Activity activity, String placementId) {
        super(activity, placementId);
    }
}
