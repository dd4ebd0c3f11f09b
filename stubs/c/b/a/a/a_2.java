// Stand-in for the TopOn (AnyThink) SDK's channel helper (obfuscated name c.b.a.a.a_2).
package c.b.a.a;

import android.content.Context;

/**
 * The channel recorded for the app. Nothing records one in the stand-in, so it is always empty.
 */
public class a_2 {

    public static String b(Context context) {
        return "";
    }
}
