// Stand-in for the TopOn (AnyThink) SDK's error factory (obfuscated name c.a.b.a.a.f).
package c.a.b.a.a;

import c.a.d.c.o;

/**
 * Builds errors.
 */
public class f {

    public static o a(String code, String platformCode, String desc) {
        return new o(code, platformCode, desc);
    }
}
