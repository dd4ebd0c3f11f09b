// Stand-in for the TopOn SDK's callback of an adapter's client-side (head) bid request.
package app.ads.core.api;

import app.ads.core.common.BidInfo;

public interface BiddingCallback {
    void onBidSuccess(BidInfo bid);

    void onBidFail(String msg);
}
