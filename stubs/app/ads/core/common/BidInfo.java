// Stand-in for the TopOn SDK's bid model: one answer of a bid request, as JSON.
package app.ads.core.common;

import org.json.JSONObject;

public class BidInfo {
    public String bidId;
    public String tpBidId;
    public String adSourceId;
    public String currency;
    public double price;
    public String nurl;
    public String lurl;
    public String unitId;
    public int nwFirmId;
    public boolean success;
    public int errCode;
    public String errMsg;
    public long expire;
    // Epoch ms after which the bid is void; 0 = never.
    public long outDataTime;
    public boolean isSendWinUrl;
    public String offerData;
    public String burl;

    public boolean isExpired() {
        return outDataTime > 0 && System.currentTimeMillis() > outDataTime;
    }

    /** Reads the keys that BidCache writes; null for text that is not a JSON object. */
    public static BidInfo parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            BidInfo b = new BidInfo();
            b.bidId = o.optString("bid_id", null);
            b.tpBidId = o.optString("tp_bid_id", null);
            b.adSourceId = o.optString("ad_source_id", null);
            b.currency = o.optString("cur", null);
            b.price = o.optDouble("price", 0);
            b.nurl = o.optString("nurl", null);
            b.lurl = o.optString("lurl", null);
            b.unitId = o.optString("unit_id", null);
            b.nwFirmId = o.optInt("nw_firm_id");
            b.success = o.optInt("is_success") == 1;
            b.errCode = o.optInt("err_code");
            b.errMsg = o.optString("err_msg", null);
            b.expire = o.optLong("expire");
            b.outDataTime = o.optLong("out_data_time");
            b.isSendWinUrl = o.optBoolean("is_send_winurl");
            b.offerData = o.optString("offer_data", null);
            b.burl = o.optString("burl", null);
            return b;
        } catch (Exception e) {
            return null;
        }
    }
}
