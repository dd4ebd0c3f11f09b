// Stand-in for the TopOn (AnyThink) SDK's reward video listener (obfuscated name c.a.h.b.m).
package c.a.h.b;

import c.a.d.c.a_2;
import c.a.d.c.o;

/**
 * Events of a reward video ad.
 */
public interface m {
    /** Loaded. */
    void a();

    /** Load failed. */
    void a(o error);

    /** Play failed. */
    void a(o error, a_2 info);

    /** Reward granted. */
    void a(a_2 info);

    /** Clicked. */
    void b(a_2 info);

    /** Shown; play started. */
    void c(a_2 info);

    /** Play ended. */
    void d(a_2 info);

    /** Closed. */
    void e(a_2 info);
}
