// Stand-in for the TopOn SDK's store of bid results per request.
package app.ads.core.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BidResultStore {
    private static final BidResultStore INSTANCE = new BidResultStore();
    private final Map<String, List<NetworkFirm>> results = new ConcurrentHashMap<>();

    public static BidResultStore getInstance() {
        return INSTANCE;
    }

    /** The round of requestId has finished; nothing here keeps it. */
    public void complete(String requestId, String key) {
    }

    public synchronized void addResults(String requestId, String key, List<NetworkFirm> firms) {
        results.computeIfAbsent(requestId, id -> new ArrayList<>()).addAll(firms);
    }

    public synchronized List<NetworkFirm> getResults(String requestId) {
        List<NetworkFirm> list = results.get(requestId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
