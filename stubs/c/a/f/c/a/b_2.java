// Stand-in for the TopOn (AnyThink) SDK's native ad network adapter (obfuscated name c.a.f.c.a.b_2).
package c.a.f.c.a;

import c.a.d.f.D;

/**
 * The adapter that served a native ad.
 */
public class b_2 extends c.a.d.f.a.b_2 {

    public b_2(D trackingInfo) {
        super(trackingInfo);
    }
}
