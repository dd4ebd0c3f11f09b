// Stand-in for the TopOn SDK's cache of loaded ads, keyed by placement and ad source.
package app.ads.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();
    private final Map<String, AdCacheEntry> entries = new ConcurrentHashMap<>();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void put(String placementId, String adSourceId, AdCacheEntry entry) {
        entries.put(placementId + "_" + adSourceId, entry);
    }

    /** Null when nothing is cached for the firm's ad source. */
    public AdCacheEntry getEntry(String placementId, NetworkFirm firm) {
        return entries.get(placementId + "_" + firm.adSourceId);
    }

    public void remove(String placementId, String adSourceId) {
        entries.remove(placementId + "_" + adSourceId);
    }
}
