// Stand-in for the TopOn (AnyThink) SDK's splash listener (obfuscated name c.a.i.b.m).
package c.a.i.b;

import c.a.d.c.a_2;
import c.a.d.c.o;

/**
 * Events of a splash ad.
 */
public interface m {
    /** Loaded. */
    void a();

    /** Clicked. */
    void a(a_2 info);

    /** Shown. */
    void b(a_2 info);

    /** No ad. */
    void a(o error);

    /** Dismissed. */
    void a(a_2 info, q closeInfo);
}
