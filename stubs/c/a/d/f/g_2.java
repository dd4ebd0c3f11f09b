// Stand-in for the TopOn (AnyThink) SDK's local extras per placement (obfuscated name c.a.d.f.g_2).
package c.a.d.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the local extras (such as the ad size) the app sets for a placement.
 */
public class g_2 {
    private static final g_2 INSTANCE = new g_2();

    private final Map<String, Map<String, Object>> extras = new HashMap<>();

    public static g_2 a() {
        return INSTANCE;
    }

    public synchronized void a(String placementId, Map<String, Object> extra) {
        extras.put(placementId, new HashMap<>(extra));
    }
}
