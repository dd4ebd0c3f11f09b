// Stand-in for the TopOn (AnyThink) SDK's tracking info of a served ad (obfuscated name c.a.d.f.D).
package c.a.d.f;

/**
 * What the SDK tracks about one served ad.
 */
public class D {
    /** Scenario id. */
    public String K;
    /** Placement id. */
    public String x;
    /** Ad format code (the stand-in serves native ads only, code 0). */
    public int l;
    /** Request id. */
    public String G;
}
