// Stand-in for the TopOn (AnyThink) SDK's ad cache entry (obfuscated name c.a.d.f.B).
package c.a.d.f;

/**
 * One cached ad: the network adapter that served it (b) and the ad object to show (c).
 */
public class B {
    public c.a.d.f.a.b_2 b;
    public Object c;
}
