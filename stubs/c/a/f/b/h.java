// Stand-in for the TopOn (AnyThink) SDK's native ad event listener (obfuscated name c.a.f.b.h).
package c.a.f.b;

import c.a.d.c.a_2;

import com.anythink.nativead.api.ATNativeAdView;

/**
 * Events of a shown native ad.
 */
public interface h {
    /** Impression. */
    void a(ATNativeAdView view, a_2 info);

    /** Click. */
    void b(ATNativeAdView view, a_2 info);

    /** Video ended. */
    void a(ATNativeAdView view);

    /** Video started. */
    void b(ATNativeAdView view);

    /** Video progress. */
    void a(ATNativeAdView view, int progress);
}
