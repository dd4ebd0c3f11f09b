/*
 * Callbacks a bidding stage uses: successful bids, failed bids, then completion.
 */
package ad.bid.cache;

import app.ads.core.common.NetworkFirm;

import java.util.List;

public interface BidListener {
    void onBidsReceived(List<NetworkFirm> list);

    void onBidsFailed(List<NetworkFirm> bids);

    void onFinished();
}
