package ad.bid.cache;

import app.ads.core.api.BiddingCallback;
import app.ads.core.api.ErrorFactory;
import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;

/**
 * An implementation of {@link BiddingCallback} which is handed to an adapter's
 * {@code startBiddingRequest} while a {@link BidSession} runs its head bidding.
 */
public final class HeadBidCallback implements BiddingCallback {

    public final HeadBidding headBidding;

    public final NetworkFirm nwFirm;

    /**
     * Created once per head-bidding firm in BidSession.start and passed to startBiddingRequest.
     */
    public HeadBidCallback(HeadBidding headBidding, NetworkFirm nwFirm) {
        this.headBidding = headBidding;
        this.nwFirm = nwFirm;
    }

    @Override
    public final void onBidSuccess(BidInfo bid) {
        nwFirm.applyBid(bid, 2, 0, 1);
        headBidding.onBidResult(true, null, nwFirm);
    }

    @Override
    public final void onBidFail(String msg) {
        headBidding.onBidResult(false, ErrorFactory.create(msg), nwFirm);
    }
}
