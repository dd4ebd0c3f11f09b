// Stand-in for the TopOn SDK's placement strategy.
package app.ads.core.strategy;

import app.ads.core.common.NetworkFirm;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlacementStrategy {
    public final Set<String> blockedSources = ConcurrentHashMap.newKeySet();

    public Map<String, Object> getBidRequestParams(String placementId, String requestId, NetworkFirm firm) {
        Map<String, Object> params = new HashMap<>();
        params.put("placement_id", placementId);
        params.put("request_id", requestId);
        params.put("ad_source_id", firm.adSourceId);
        return params;
    }

    public boolean isAdSourceAllowed(String adSourceId) {
        return !blockedSources.contains(adSourceId);
    }
}
