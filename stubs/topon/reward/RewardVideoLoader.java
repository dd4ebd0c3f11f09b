// Stand-in for the TopOn (AnyThink) SDK's reward video ad (public API renamed topon.reward.RewardVideoLoader).
package topon.reward;

import android.app.Activity;

import c.a.h.b.k;

import java.lang.ref.WeakReference;

/**
 * The reward video ad of one placement, loaded with the given activity.
 */
public class RewardVideoLoader extends k {

    public RewardVideoLoader(Activity activity, String placementId) {
        a = "RewardVideoLoader";
        b = placementId;
        e = activity;
        f = new WeakReference<>(activity);
    }
}
