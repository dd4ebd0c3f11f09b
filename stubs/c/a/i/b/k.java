// Stand-in for the TopOn (AnyThink) SDK's splash show listener (obfuscated name c.a.i.b.k).
package c.a.i.b;

import c.a.d.c.a_2;

/**
 * Passes the events of a splash show on to the splash ad's listener.
 */
public class k {
    private final l splashAd;

    public k(l splashAd) {
        this.splashAd = splashAd;
    }

    void shown(a_2 info) {
        splashAd.listener.b(info);
    }

    void clicked(a_2 info) {
        splashAd.listener.a(info);
    }

    void dismissed(a_2 info) {
        splashAd.listener.a(info, new q());
    }
}
