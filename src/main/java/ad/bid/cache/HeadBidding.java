package ad.bid.cache;

import android.os.SystemClock;

import app.ads.core.api.AdError;
import app.ads.core.common.NetworkFirm;
import app.loader.PlacementConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The client-to-server (head) bidding part of a {@link BidSession}. Every firm is pending until
 * its adapter answers; the part finishes when none is pending or the session times out.
 */
public final class HeadBidding {

    public PlacementConfig config;

    public BidListener listener;

    public boolean debug;

    public long startTime;

    /** Firms still waiting for their bid; the part has finished once it is empty. */
    public final List<NetworkFirm> pending;

    public HeadBidding(PlacementConfig config) {
        this.config = config;
        pending = new ArrayList<>(config.networkFirms);
    }

    /**
     * Ignored once finished or for a firm that is not pending. A success already carries its bid
     * (see HeadBidCallback); a failure records the error.
     */
    public synchronized void onBidResult(boolean success, AdError error, NetworkFirm nwFirm) {
        if (!pending.remove(nwFirm)) {
            return;
        }
        if (success) {
            listener.onBidsReceived(Collections.singletonList(nwFirm));
        } else {
            BidHelper.applyBidError(nwFirm, error.getErrorMessage(), SystemClock.elapsedRealtime() - startTime);
            listener.onBidsFailed(Collections.singletonList(nwFirm));
        }
        if (pending.isEmpty()) {
            listener.onFinished();
        }
    }

    /**
     * The session's timeout: every firm still pending fails, then the part finishes.
     */
    public synchronized void finish() {
        if (pending.isEmpty()) {
            return;
        }
        List<NetworkFirm> failed = new ArrayList<>(pending);
        pending.clear();
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        for (NetworkFirm nwFirm : failed) {
            BidHelper.applyBidError(nwFirm, "bid timeout", elapsed);
        }
        listener.onBidsFailed(failed);
        listener.onFinished();
    }
}
