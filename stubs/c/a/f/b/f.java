// Stand-in for the TopOn (AnyThink) SDK's native ad event base class (obfuscated name c.a.f.b.f).
package c.a.f.b;

/**
 * A base the app extends to hear more native ad events; it declares none.
 */
public class f {
}
