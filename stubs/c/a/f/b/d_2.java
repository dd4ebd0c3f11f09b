// Stand-in for the TopOn (AnyThink) SDK's native ad placement (obfuscated name c.a.f.b.d_2).
package c.a.f.b;

import android.content.Context;

import c.a.d.f.V;

/**
 * One native ad placement: d.a(a, e) loads it into the ad cache and tells e.
 */
public class d_2 {
    /** The context to load with. */
    public Context a;
    /** Placement id. */
    public String b;
    /** The placement's loader and cache keys. */
    public V d;
    /** The load listener. */
    public i e;
}
