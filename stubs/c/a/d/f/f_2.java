// Stand-in for the TopOn (AnyThink) SDK's ad cache (obfuscated name c.a.d.f.f_2).
package c.a.d.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Loaded ads by placement id and request id. An ad marked used leaves the cache, so it is shown
 * once.
 */
public class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private final Map<String, B> entries = new HashMap<>();

    public static f_2 a() {
        return INSTANCE;
    }

    /** The ad loaded for the placement by the request, or null. */
    public synchronized B a(String placementId, String requestId) {
        return entries.get(key(placementId, requestId));
    }

    /** Marks the ad loaded for the placement by the request as used. */
    public synchronized void a(String requestId, String placementId, B entry) {
        entries.remove(key(placementId, requestId), entry);
    }

    synchronized void put(String placementId, String requestId, B entry) {
        entries.put(key(placementId, requestId), entry);
    }

    private static String key(String placementId, String requestId) {
        return placementId + "\n" + requestId;
    }
}
