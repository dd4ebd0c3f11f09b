// Stand-in for the TopOn (AnyThink) SDK's native ad load listener (obfuscated name c.a.f.b.i).
package c.a.f.b;

import c.a.d.c.o;

/**
 * The outcome of a native ad load.
 */
public interface i {
    /** Loaded. */
    void a();

    /** Load failed. */
    void a(o error);
}
