// Stand-in for the TopOn (AnyThink) SDK's loaded native ad (obfuscated name c.a.f.c.a_2).
package c.a.f.c;

import c.a.d.f.D;

/**
 * A loaded native ad; it keeps the tracking info it is shown with.
 */
public class a_2 {
    private D trackingInfo;

    public void setTrackingInfo(D trackingInfo) {
        this.trackingInfo = trackingInfo;
    }
}
