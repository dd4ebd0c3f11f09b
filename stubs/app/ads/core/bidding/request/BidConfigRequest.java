// Stand-in for the TopOn SDK's server bid request of a waterfall. It plays the bid server
// in-process and answers on the main looper from the firms it is given.
package app.ads.core.bidding.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.core.api.ErrorFactory;
import app.ads.core.common.ConfigCallback;
import app.ads.core.common.NetworkFirm;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BidConfigRequest {
    private final String requestId;
    private final List<NetworkFirm> firms;

    public BidConfigRequest(Context context, String placementId, String requestId, List<NetworkFirm> requestFirms,
                            int format, String waterfallJson, String biddingJson) {
        this.requestId = requestId;
        this.firms = requestFirms;
    }

    /**
     * Bids for each firm with a price ("data"), and one rank record per firm in the given order
     * ("wf"), with the price where there is one.
     */
    public void start(int retry, ConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject answer = new JSONObject();
            try {
                JSONArray data = new JSONArray();
                JSONArray wf = new JSONArray();
                for (int i = 0; i < firms.size(); i++) {
                    NetworkFirm firm = firms.get(i);
                    String tpBidId = requestId + "_" + firm.adSourceId;
                    JSONObject rank = new JSONObject().put("prority", i)
                            .put("ad_source_id", firm.adSourceId).put("tp_bid_id", tpBidId);
                    if (firm.price > 0) {
                        rank.put("price", firm.price);
                        data.put(new JSONObject().put("ad_source_id", firm.adSourceId).put("tp_bid_id", tpBidId)
                                .put("price", firm.price).put("nw_firm_id", firm.firmId).put("is_success", 1));
                    }
                    wf.put(rank);
                }
                answer.put("data", data).put("wf", wf);
            } catch (Exception e) {
                callback.onFailed("-1", ErrorFactory.create(String.valueOf(e)));
                return;
            }
            callback.onSuccess(answer);
        });
    }
}
