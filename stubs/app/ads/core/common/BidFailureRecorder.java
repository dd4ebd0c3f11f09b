// Stand-in for the TopOn SDK's record of when an ad source last failed to bid.
package app.ads.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BidFailureRecorder {
    private static final BidFailureRecorder INSTANCE = new BidFailureRecorder();
    public final Map<String, Long> failTimes = new ConcurrentHashMap<>();

    public static BidFailureRecorder getInstance() {
        return INSTANCE;
    }
}
