// Stand-in for the TopOn (AnyThink) SDK's banner listener (obfuscated name c.a.a.b.b_2).
package c.a.a.b;

import c.a.d.c.a_2;
import c.a.d.c.o;

/**
 * Events of a banner ad.
 */
public interface b_2 {
    /** Loaded. */
    void a();

    /** Render failed. */
    void a(o error);

    /** Load failed. */
    void b(o error);

    /** Shown. */
    void a(a_2 info);

    /** Refreshed. */
    void b(a_2 info);

    /** Clicked. */
    void c(a_2 info);

    /** Closed. */
    void d(a_2 info);
}
