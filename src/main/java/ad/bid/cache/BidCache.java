/*
 * Keeps one shared store of bids in memory, keyed by ad source id, and a second map of BidRecord
 * price entries. For network firm 66, a lookup that misses memory falls back to preferences and
 * puts the parsed bid back into memory, so later lookups skip parsing. Saving and removing update
 * preferences as well as memory for that firm. updatePrice finds a price entry from the firm's own
 * bid and rewrites that entry's last and first prices.
 */
package ad.bid.cache;

import android.text.TextUtils;

import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;
import com.adsdk.core.model.common.SdkContext;
import app.lorveno.SdkKeys;
import com.adsdk.support.util.prefs.AdSdkUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class BidCache {
    public static BidCache instance;
    public ConcurrentHashMap<String, BidInfo> bids = new ConcurrentHashMap<>();
    public ConcurrentHashMap<String, BidRecord> prices = new ConcurrentHashMap<>(5);

    /**
     * Synchronized so that two threads making the first call at the same time still get a single
     * instance.
     */
    public static synchronized BidCache getInstance() {
        if (instance == null) {
            instance = new BidCache();
        }
        return instance;
    }


    // Bids of network firm 66 are also persisted in preferences.
    public final BidInfo getBid(String sourceId, int networkFirmId) {
        // Memory is always checked first, and preferences are read only when memory misses for
        // firm 66; an empty string is the default for a missing preference and skips parsing.
        BidInfo bid = bids.get(sourceId);
        if (bid == null && networkFirmId == 66) {
            String json = AdSdkUtil.getString(SdkContext.getInstance().context, SdkKeys.hbCacheFileTag, sourceId, "");
            if (!TextUtils.isEmpty(json)) {
                bid = BidInfo.parse(json);
            }
            // If parsing yields null, nothing is cached, so the next call reads preferences again.
            if (bid != null) {
                bids.put(sourceId, bid);
            }
        }
        return bid;
    }

    /**
     * Memory is cleared for every firm, and for firm 66 the preference entry goes too, so getBid
     * cannot reload the removed bid.
     */
    public final void remove(String sourceId, int networkFirmId) {
        bids.remove(sourceId);
        if (networkFirmId == 66) {
            AdSdkUtil.remove(SdkContext.getInstance().context, SdkKeys.hbCacheFileTag, sourceId);
        }
    }

    public final void saveBid(String sourceId, BidInfo bid) {
        bids.put(sourceId, bid);
        // Only firm 66 is written to preferences, under the same source id key that getBid and
        // remove use.
        if (bid.nwFirmId == 66) {
            JSONObject json = new JSONObject();
            try {
                json.put("bid_id", bid.bidId);
                json.put("cur", bid.currency);
                json.put("price", bid.price);
                json.put("nurl", bid.nurl);
                json.put("lurl", bid.lurl);
                json.put("unit_id", bid.unitId);
                json.put("nw_firm_id", bid.nwFirmId);
                json.put("is_success", bid.success ? 1 : 0);
                json.put("err_code", bid.errCode);
                json.put("err_msg", bid.errMsg);
                json.put("expire", bid.expire);
                json.put("out_data_time", bid.outDataTime);
                json.put("is_send_winurl", bid.isSendWinUrl);
                json.put("offer_data", bid.offerData);
                json.put("tp_bid_id", bid.tpBidId);
                json.put("burl", bid.burl);
                json.put("ad_source_id", sourceId);

            } catch (Throwable throwable) {
            }
            // A failure in any put above is swallowed, so the fields added before it are still
            // written.
            AdSdkUtil.put(SdkContext.getInstance().context, SdkKeys.hbCacheFileTag, sourceId, json.toString());
        }
    }

    // Price entries are keyed by "<tpId>_<sourceKey>".
    public final BidRecord getPriceEntry(String tpId, String sourceKey) {
        String key = tpId + "_" + sourceKey;
        return prices.get(key);
    }

    /**
     * A null firm, or a bid with no matching price entry, leaves every record unchanged.
     */
    public final void updatePrice(NetworkFirm firm, double price) {
        if (firm != null) {
            BidInfo bid = firm.bidInfo;
            BidRecord cacheRd = getPriceEntry(bid.tpBidId, bid.adSourceId);
            if (cacheRd != null) {
                // An average of exactly 0.0 is read as having no average yet.
                boolean noAverageYet = (cacheRd.averagePrice == 0.0d);
                cacheRd.lastPrice = price;
                if (noAverageYet) {
                    // With no average, firstPrice becomes Integer.MAX_VALUE widened to a double.
                    cacheRd.firstPrice = Integer.MAX_VALUE;
                } else {
                    // Example: with averagePrice 2.0 and price 4.0, firstPrice becomes 3.0;
                    // averagePrice itself is not changed here.
                    cacheRd.firstPrice = (cacheRd.averagePrice + price) / 2;
                }
            }
        }
    }
}
