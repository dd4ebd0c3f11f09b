/*
 * Carries the ids, firm list, timeouts and ad type of one request; parse builds it from JSON, and
 * withWaterfallFirms or withBiddingFirms derive a config for one bidding part by swapping in a
 * firm list while every other field is carried over. parse leaves context and loadedFirms null, so
 * the caller sets them.
 */
package app.loader;

import android.content.Context;

import app.ads.core.common.NetworkFirm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The settings of one placement request: its network firms, the bidding timeouts and the ad type
 * (4 = splash).
 */
public class PlacementConfig {
    public String placementId;
    public String requestId;
    public long waterfallTimeout;
    public long bidTimeout;
    /**
     * Starts empty, so a config without a networkFirms array has no firms rather than a null list.
     */
    public List<NetworkFirm> networkFirms = new ArrayList<>();
    public Context context;
    public boolean sendFirmInfo;
    // Firms already loaded for this placement; may be null.
    public List<NetworkFirm> loadedFirms;
    public int adType;

    public PlacementConfig withWaterfallFirms(List<NetworkFirm> firms) {
        return copyWith(firms);
    }

    public PlacementConfig withBiddingFirms(List<NetworkFirm> firms) {
        return copyWith(firms);
    }

    /**
     * Fields are copied by reference: the given list, context and loadedFirms are shared with this
     * config, not duplicated.
     */
    private PlacementConfig copyWith(List<NetworkFirm> firms) {
        PlacementConfig copy = new PlacementConfig();
        copy.placementId = placementId;
        copy.requestId = requestId;
        copy.waterfallTimeout = waterfallTimeout;
        copy.bidTimeout = bidTimeout;
        copy.networkFirms = firms;
        copy.context = context;
        copy.sendFirmInfo = sendFirmInfo;
        copy.loadedFirms = loadedFirms;
        copy.adType = adType;
        return copy;
    }

    /**
     * Reads the placement JSON, whose keys are the field names. Returns null only for text that is
     * not a JSON object; missing keys keep their defaults.
     */
    public static PlacementConfig parse(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            PlacementConfig pc = new PlacementConfig();
            pc.placementId = obj.optString("placementId", null);
            pc.requestId = obj.optString("requestId", null);
            pc.adType = obj.optInt("adType");
            pc.waterfallTimeout = obj.optLong("waterfallTimeout");
            pc.bidTimeout = obj.optLong("bidTimeout");
            pc.sendFirmInfo = obj.optBoolean("sendFirmInfo");
            JSONArray firms = obj.optJSONArray("networkFirms");
            // The firms != null test in the loop condition skips the loop when the key is absent.
            for (int i = 0; firms != null && i < firms.length(); i++) {
                // An entry that is not a JSON object makes getJSONObject throw, and the catch then
                // returns null for the whole config.
                JSONObject f = firms.getJSONObject(i);
                NetworkFirm firm = new NetworkFirm();
                firm.firmId = f.optInt("firmId");
                firm.adSourceId = f.optString("adSourceId", null);
                firm.networkContent = f.optString("networkContent", null);
                firm.biddingType = f.optInt("biddingType");
                // A missing price reads as 0.
                firm.price = f.optDouble("price", 0);
                firm.sourceType = f.optInt("sourceType");
                firm.adapterClassName = f.optString("adapterClassName", null);
                firm.retryInterval = f.optLong("retryInterval");
                firm.payload = f.optString("payload", null);
                pc.networkFirms.add(firm);
            }
            return pc;
        } catch (Exception e) {
            return null;
        }
    }
}
