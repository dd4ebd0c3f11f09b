// Stand-in for the TopOn (AnyThink) SDK's show counter (obfuscated name c.a.d.d.m).
package c.a.d.d;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the ads shown per placement and format.
 */
public class m {
    private static final m INSTANCE = new m();

    private final Map<String, Integer> shows = new HashMap<>();

    public static m a() {
        return INSTANCE;
    }

    public synchronized void a(String placementId, int format) {
        shows.merge(placementId + "/" + format, 1, Integer::sum);
    }
}
