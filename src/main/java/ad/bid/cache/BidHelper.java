/*
 * Static helpers decide which bid a NetworkFirm ends up with, using BidCache as the shared store,
 * and turn firms into JSON. resolveBid weighs a fresh bid against an unexpired cached one, applies
 * the winner and saves a fresh winner. fillFromCache applies a cached bid when one exists, and
 * applyBidError clears the firm's price and ranks. Instances carry only an adapter and a loaded
 * flag.
 */
package ad.bid.cache;

import android.text.TextUtils;

import com.adsdk.core.model.AdapterInfo;
import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BidHelper {

    public AdapterInfo adapter;
    public boolean loaded;


    public BidHelper(AdapterInfo adapter) {
        this.adapter = adapter;
    }

    /**
     * Builds one object per firm in list order, adding "error" only when it is non-empty; an
     * exception ends the loop, and the array keeps the entries built before it.
     */
    public static JSONArray toJsonArray(List<NetworkFirm> firms) {
        JSONArray fillArr = new JSONArray();
        try {
            for (NetworkFirm firm : firms) {
                JSONObject json = new JSONObject();
                json.put("network_firm_id", firm.firmId);
                json.put("ad_source_id", firm.adSourceId);
                json.put("content", firm.networkContent);
                if (!TextUtils.isEmpty(firm.error)) {
                    json.put("error", firm.error);
                }
                fillArr.put(json);
            }
        } catch (Exception e) {
        }
        return fillArr;
    }

    /**
     * An unexpired cached bid wins unless the new one pays strictly more. A zero-priced new bid
     * replaces it only when price records exist for both and the new one's is higher, and then the
     * cached record is dropped.
     */
    public static void resolveBid(NetworkFirm firm, BidInfo bid) {
        boolean overwrite = true;
        BidCache cache = BidCache.getInstance();
        BidInfo cacheBid = cache.getBid(firm.adSourceId, firm.firmId);
        // With no usable cached bid, the new bid is always applied.
        if (cacheBid == null || cacheBid.isExpired()) {
            overwrite = true;
        } else if (bid.price == 0) {
            overwrite = false;
            if (!TextUtils.isEmpty(cacheBid.tpBidId)) {
                // Example: a cached record averaging 1.5 and a new record averaging 2.0 drop the
                // cached record and apply the new bid.
                BidRecord cacheRecord = cache.getPriceEntry(cacheBid.tpBidId, cacheBid.adSourceId);
                BidRecord bidRecord = cache.getPriceEntry(bid.tpBidId, bid.adSourceId);
                if (cacheRecord != null && bidRecord != null && bidRecord.averagePrice > cacheRecord.averagePrice) {
                    cache.prices.remove(cacheBid.tpBidId + "_" + cacheBid.adSourceId);
                    overwrite = true;
                }
            }
        } else if (bid.price > cacheBid.price) {
            // Equal prices keep the cached bid: cached 3.0 and new 3.0 go to the else branch.
            overwrite = true;
        } else {
            overwrite = false;
        }

        if (overwrite) {
            firm.applyBid(bid, 2, 0, 1);
            // The new bid is saved only when applyBid has left bidStatus at a value other than 2.
            if (firm.bidStatus != 2) {
                cache.saveBid(firm.adSourceId, bid);
            }
        } else {
            // The cached bid is applied with its own arguments and is not saved again.
            firm.applyBid(cacheBid, 1, 0, 1);
        }
    }

    public static void applyBidError(NetworkFirm firm, String error, long fillTime) {
        firm.bidTime = fillTime;
        firm.bidPrice = 0.0d;
        firm.rank = -1;
        firm.lastRank = -1;
        // A null or empty error falls back to "bid error".
        firm.error = TextUtils.isEmpty(error) ? "bid error" : error;
    }

    public static boolean fillFromCache(NetworkFirm firm, String error) {
        BidCache cache = BidCache.getInstance();
        BidInfo bid = cache.getBid(firm.adSourceId, firm.firmId);
        // A missing or expired bid returns false and leaves the firm untouched.
        if (bid == null || bid.isExpired()) {
            return false;
        } else {
            firm.applyBid(bid, 0, -1, 0);
            // The given error replaces the firm's error even when it is null.
            firm.error = error;
            return true;
        }
    }
}
