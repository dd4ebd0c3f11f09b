// Stand-in for a TopOn head-bidding network adapter: bids its firm's price; no fill without one.
package app.ads.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;

import java.util.Map;

/** Answers a bidding request on the main looper with its firm's price as the bid. */
public class FixedBidAdapter extends BaseBannerAd {
    @Override
    public boolean startBiddingRequest(Context context, Map<String, Object> params, BiddingCallback callback) {
        NetworkFirm firm = getUnitGroupInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (firm.price <= 0) {
                callback.onBidFail("no fill");
                return;
            }
            BidInfo bid = new BidInfo();
            bid.adSourceId = (String) params.get("ad_source_id");
            bid.tpBidId = "t-" + bid.adSourceId;
            bid.price = firm.price;
            bid.success = true;
            callback.onBidSuccess(bid);
        });
        return true;
    }
}
