// Stand-in for the TopOn (AnyThink) SDK's banner view (public API renamed topon.banner.BannerHolder).
package topon.banner;

import android.app.Activity;

import c.a.a.b.g;

/**
 * The banner view of one placement, in the given activity.
 */
public class BannerHolder extends g {

    public BannerHolder(Activity activity) {
        super(activity);
    }
}
