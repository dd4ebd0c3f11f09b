/*
 * Subclasses f, adding only a constructor that takes an AdContext.
 */
package app.ad.infoflow;

import c.a.f.b.f;

public class NativeAdHolder extends f {

    public NativeAdHolder(AdContext adContext) {
    }
}
