// Stand-in for the TopOn (AnyThink) SDK's network adapter base class (obfuscated name c.a.d.f.a.b_2).
package c.a.d.f.a;

import c.a.d.f.D;

/**
 * The adapter that served an ad, and the tracking info of that ad.
 */
public class b_2 {
    private final D trackingInfo;

    public b_2(D trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public D getTrackingInfo() {
        return trackingInfo;
    }
}
