package ad.bid.cache;

import java.util.TimerTask;

/**
 * An implementation of {@link TimerTask}, which tells the {@link BidSession}
 * to flush the results collected so far once its timer runs out.
 */
public final class BidTimeoutTask extends TimerTask {

    public final BidSession session;

    public BidTimeoutTask(BidSession bidSession) {
		session = bidSession;
	}

    /**
     * Sets the time-out status, after which it flushes the collected bid(s).
     */
    @Override
	public final void run() {
        // timedOut is set first, so that after this flush, bids arriving once the waterfall is
        // done are flushed on arrival.
        session.timedOut = true;
        session.flushBids();
    }
}
