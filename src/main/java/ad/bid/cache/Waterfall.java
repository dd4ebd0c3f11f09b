package ad.bid.cache;

import android.content.Context;
import android.text.TextUtils;

import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;
import app.loader.PlacementConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The waterfall part of a {@link BidSession}: firms with a configured price (type 1) and firms
 * whose bid comes from the server (type 3, the request firms).
 */
public final class Waterfall {

    public PlacementConfig config;

    public List<NetworkFirm> requestFirms = new ArrayList<>();

    public Context context;

    public String placementId;

    public String requestId;

    public int format;

    public long startTime;

    public BidListener listener;

    public boolean debug;

    public boolean finished;

    public Waterfall(PlacementConfig config) {
        this.config = config;
        context = config.context;
        placementId = config.placementId;
        requestId = config.requestId;
        format = config.adType;
        for (NetworkFirm nwFirm : config.networkFirms) {
            if (nwFirm.isBidding()) {
                requestFirms.add(nwFirm);
            }
        }
    }

    /**
     * Resolves the waterfall once; the session's timeout and a late server answer may both call
     * it. Firms with a configured price are received as they are. A request firm is received
     * with its matching successful, unexpired bid, and failed without one.
     */
    public void onBidResult(List<BidInfo> bids, long elapsedMs) {
        synchronized (this) {
            if (finished) {
                return;
            }
            finished = true;
        }
        List<NetworkFirm> received = new ArrayList<>();
        List<NetworkFirm> failed = new ArrayList<>();
        for (NetworkFirm nwFirm : config.networkFirms) {
            if (!nwFirm.isBidding()) {
                nwFirm.bidStatus = 2;
                received.add(nwFirm);
                continue;
            }
            BidInfo match = null;
            if (bids != null) {
                for (BidInfo info : bids) {
                    if (info != null && info.success && !info.isExpired()
                            && TextUtils.equals(info.adSourceId, nwFirm.adSourceId)) {
                        match = info;
                        break;
                    }
                }
            }
            if (match != null) {
                nwFirm.applyBid(match, 2, 0, 1);
                received.add(nwFirm);
            } else {
                BidHelper.applyBidError(nwFirm, "no bid", elapsedMs);
                failed.add(nwFirm);
            }
        }
        // Both lists go out before onFinished, which may complete the session.
        if (received.size() > 0) {
            listener.onBidsReceived(received);
        }
        if (failed.size() > 0) {
            listener.onBidsFailed(failed);
        }
        listener.onFinished();
    }
}
