// Stand-in for the TopOn (AnyThink) SDK's show hook of one ad format (obfuscated name c.a.d.f.b_2).
package c.a.d.f;

import android.content.Context;

/**
 * The SDK's extra step for ads of format 66 when shown. The stand-in serves no such format, so
 * it does nothing.
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public static void a(Context context, String requestId) {
    }
}
