/*
 * Passes a waterfall's received and failed bids to its BidSession's addBids, never as timed out,
 * and marks the waterfall stage done when it finishes.
 */
package ad.bid.cache;

import app.ads.core.common.NetworkFirm;

import java.util.List;

/**
 * An implementation of {@link BidListener} which a {@link BidSession} hands
 * to its {@link Waterfall}.
 */
public final class WaterfallListener implements BidListener {

    public final BidSession session;

    public WaterfallListener(BidSession bidSession) {
        session = bidSession;
    }

    @Override
    public final void onBidsReceived(List<NetworkFirm> bids) {
        BidSession.addBids(session, true, bids, false);
    }

    @Override
    public final void onBidsFailed(List<NetworkFirm> bids) {
        BidSession.addBids(session, false, bids, false);
    }

    @Override
    public final void onFinished() {
        // The flag must be set before finishIfReady, which checks all three stage flags.
        session.waterfallDone = true;
        BidSession.finishIfReady(session);
    }
}
