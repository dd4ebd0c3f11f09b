// Stand-in for the TopOn (AnyThink) SDK's ad info passed to every ad event (obfuscated name c.a.d.c.a_2).
package c.a.d.c;

/**
 * What an ad event says about the ad: its eCPM in e. The stand-in's ads all bid the same fixed
 * eCPM, so the app's ledger shows an amount.
 */
public class a_2 {
    /** The eCPM every stand-in ad reports. */
    static final double ECPM = 12.5;

    /** The ad's eCPM. */
    public double e;

    /** The info of an ad served by the given network adapter (null: no adapter). */
    public static a_2 a(c.a.d.f.a.b_2 adapter) {
        a_2 info = new a_2();
        info.e = ECPM;
        return info;
    }
}
