// Stand-in for the TopOn (AnyThink) SDK's ad event tracker (obfuscated name c.a.d.c.m).
package c.a.d.c;

import android.util.Log;

/**
 * Writes one log line per tracked ad event.
 */
public class m {
    static final String TAG = "topon-track";

    public static void a(String placementId, String format, String action, String result, String reason) {
        Log.i(TAG, "placement=" + placementId + " format=" + format + " action=" + action
                + " result=" + result + " reason=" + reason);
    }
}
