package ad.bid.cache;

import app.ads.core.common.NetworkFirm;

import java.util.List;

/**
 * An implementation of {@link BidListener} which will receive notifications
 * from the {@link InHouseBidding} of a {@link BidSession}.
 */
public final class IhBidListener implements BidListener {

    public final BidSession session;

    public IhBidListener(BidSession bidSession) {
        session = bidSession;
    }

    @Override
    public final void onBidsReceived(List<NetworkFirm> bids) {
        // Unlike the other listeners, successes pass true as the timeout flag, so they are flushed
        // on arrival once the waterfall is done.
        BidSession.addBids(session, true, bids, true);
    }

    @Override
    public final void onBidsFailed(List<NetworkFirm> bids) {
        BidSession.addBids(session, false, bids, false);
    }

    @Override
    public final void onFinished() {
        // Failures above pass false, so only successes get the immediate flush.
        session.ihBiddingDone = true;
        BidSession.finishIfReady(session);
    }
}
