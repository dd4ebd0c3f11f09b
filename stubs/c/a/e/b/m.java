// Stand-in for the TopOn (AnyThink) SDK's interstitial / full-screen listener (obfuscated name c.a.e.b.m).
package c.a.e.b;

import c.a.d.c.a_2;
import c.a.d.c.o;

/**
 * Events of an interstitial or full-screen video ad.
 */
public interface m {
    /** Loaded. */
    void a();

    /** Show failed. */
    void a(o error);

    /** Load failed. */
    void b(o error);

    /** Video play started. */
    void a(a_2 info);

    /** Video play ended. */
    void b(a_2 info);

    /** Closed. */
    void c(a_2 info);

    /** Shown. */
    void d(a_2 info);

    /** Clicked. */
    void e(a_2 info);
}
