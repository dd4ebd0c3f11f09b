// Stand-in for the TopOn (AnyThink) SDK's splash load task (obfuscated name c.a.i.b.e_2).
package c.a.i.b;

/**
 * Loads the given splash ad when run.
 */
public class e_2 implements Runnable {
    private final l splashAd;

    public e_2(l splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void run() {
        splashAd.load();
    }
}
