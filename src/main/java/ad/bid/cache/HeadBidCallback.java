package ad.bid.cache;

import app.ads.core.api.BiddingCallback;
import app.ads.core.common.NetworkFirm;

/**
 * An implementation of {@link BiddingCallback} which is handed to an adapter's
 * {@code startBiddingRequest} while a {@link BidSession} runs its head bidding.
 */
public final class HeadBidCallback implements BiddingCallback {

    /**
     * Created once per head-bidding firm in BidSession.start and passed to startBiddingRequest.
     */
    public HeadBidCallback(HeadBidding headBidding, NetworkFirm nwFirm) {
    }
}
