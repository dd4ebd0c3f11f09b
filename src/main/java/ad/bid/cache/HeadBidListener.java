package ad.bid.cache;

import app.ads.core.common.NetworkFirm;

import java.util.List;

/**
 * An implementation of {@link BidListener} which will receive notifications
 * from the {@link HeadBidding} of a {@link BidSession}.
 */
public final class HeadBidListener implements BidListener {

    public final BidSession session;

    public HeadBidListener(BidSession bidSession) {
        session = bidSession;
    }

    @Override
    public final void onBidsReceived(List<NetworkFirm> bids) {
        // The timeout flag is false, so these bids wait for a flush unless the waterfall is done
        // and the session already timed out.
        BidSession.addBids(session, true, bids, false);
    }

    @Override
    public final void onBidsFailed(List<NetworkFirm> bids) {
        BidSession.addBids(session, false, bids, false);
    }

    @Override
    public final void onFinished() {
        // Set before finishIfReady so that this part counts as done when the session checks all
        // three flags.
        session.headBiddingDone = true;
        BidSession.finishIfReady(session);
    }
}
