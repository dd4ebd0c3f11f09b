/*
 * Resolves in-house bidding in one call: listed firms go to the listener as received, all other
 * config firms get an error plus the time since startTime, and onFinished follows; listener must
 * be set first, as it is called unchecked.
 */
package ad.bid.cache;

import android.os.SystemClock;

import app.lorveno.SdkKeys;
import app.ads.core.common.NetworkFirm;
import app.loader.PlacementConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-house bidding part of a {@link BidSession}.
 */
public final class InHouseBidding {

    public PlacementConfig config;

    public BidListener listener;

    public boolean debug;

    public boolean finished;

    public long startTime;

    public String tag = SdkKeys.tagPrefix;

    public InHouseBidding(PlacementConfig config) {
        this.config = config;
    }

    /**
     * Runs once: the given bids are received, every other firm fails, then the part finishes.
     */
    public synchronized void finish(List<NetworkFirm> bids) {
        if (finished) {
            return;
        }
        // Set before any listener call, so a second call, even a reentrant one from a callback,
        // returns at once.
        finished = true;
        List<NetworkFirm> rest = new ArrayList<>(config.networkFirms);
        if (bids != null && bids.size() > 0) {
            rest.removeAll(bids);
            listener.onBidsReceived(bids);
        }
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        for (NetworkFirm nwFirm : rest) {
            BidHelper.applyBidError(nwFirm, "No BidManager.", elapsed);
        }
        if (rest.size() > 0) {
            listener.onBidsFailed(rest);
        }
        listener.onFinished();
    }
}
