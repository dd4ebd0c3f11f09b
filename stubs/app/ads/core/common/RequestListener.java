// Stand-in for the TopOn SDK's listener of a load request's bidding.
package app.ads.core.common;

import java.util.List;

public interface RequestListener {
    void onBiddingFinished();

    void onBidResults(List<NetworkFirm> firms);
}
