/*
 * Turns the reply to a waterfall's bid configuration request into bid infos and price records,
 * then ends the waterfall. Cancel and failure pass null; success parses each "data" entry into a
 * BidInfo and reads "wf" entries into BidRecords, filling in missing prices and storing those in
 * BidCache. Every path reports the time since the waterfall's startTime.
 */
package ad.bid.cache;

import android.os.SystemClock;

import app.ads.core.api.AdError;
import app.ads.core.common.BidInfo;
import app.ads.core.common.ConfigCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An implementation of {@link ConfigCallback}, which receives the response
 * to the bid configuration request started for a {@link Waterfall}.
 */
public final class WaterfallResponseListener implements ConfigCallback {

    public final Waterfall waterfall;

    public WaterfallResponseListener(Waterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public final void onCancel() {
        long timeSinceBidding = SystemClock.elapsedRealtime() - waterfall.startTime;
        // Cancel ends the waterfall the same way as failure, with null and the elapsed time.
        waterfall.onBidResult(null, timeSinceBidding);
    }

    @Override
    public final void onSuccess(Object resp) {
        long timeSinceBidding = SystemClock.elapsedRealtime() - waterfall.startTime;
        List<BidInfo> bidInfos = new ArrayList<BidInfo>();

        if (resp instanceof JSONObject) {
            JSONObject respObj = (JSONObject) resp;
            JSONArray jsonArr = respObj.optJSONArray("data");
            if (jsonArr != null) {
                for (int i = 0; i < jsonArr.length(); i++) {
                    // optString hands each element to BidInfo.parse as text, so object elements
                    // arrive as their JSON string.
                    bidInfos.add(BidInfo.parse(jsonArr.optString(i)));
                }
            }
        }

        if (resp instanceof JSONObject) {
            JSONObject respObj = (JSONObject) resp;
            if (respObj.has("wf")) {
                JSONArray jsonArr = respObj.optJSONArray("wf");
                if (jsonArr != null) {
                    List<BidRecord> prices =
                            new ArrayList<BidRecord>();

                    for (int i = 0; i < jsonArr.length(); i++) {

                        String jsonStr = jsonArr.optString(i);
                        BidRecord record;
                        try {
                            JSONObject roundObj = new JSONObject(jsonStr);

                            record = new BidRecord();
                            record.rank = roundObj.optInt("prority");
                            record.adSourceId = roundObj.optString("ad_source_id");
                            // A missing price becomes 0, which marks the record for estimation
                            // below.
                            record.averagePrice = (roundObj.has("price")) ? roundObj.optDouble("price") : 0f;
                            record.tpBidId = roundObj.optString("tp_bid_id");
                        } catch (final Throwable e) {
                            // An entry whose text does not parse as a JSON object is skipped.
                            continue;
                        }
                        prices.add(record);
                    }

                    // The estimates below read neighbours by position in this order, which
                    // BidRecord's own comparison defines.
                    Collections.sort(prices);

                    // Records without a price get one estimated from their neighbours
                    int rounds = prices.size();
                    // A lone unpriced record gets Integer.MAX_VALUE and is cached; a lone priced
                    // record is not cached.
                    if (rounds == 1) {
                        BidRecord record = prices.get(0);
                        if (record.averagePrice == 0) {
                            record.averagePrice = Integer.MAX_VALUE;
                            BidCache.getInstance().
                                    prices.put(record.tpBidId + "_" + record.adSourceId, record);
                        }
                    } else {
                        for (int i = 0, lastInd = rounds - 1;
                             i < rounds; i++) {
                            BidRecord record = prices.get(i);
                            if (record.averagePrice == 0) {
                                // The first record takes Integer.MAX_VALUE, the last half its
                                // predecessor, e.g. 4.0 gives 2.0, and a middle one the mean of
                                // its neighbours, e.g. 6.0 and 2.0 give 4.0. The predecessor may
                                // already hold an estimate from the previous step.
                                if (i == 0) {
                                    record.firstPrice = 0;
                                    record.lastPrice = prices.get(i + 1).averagePrice;
                                    record.averagePrice = Integer.MAX_VALUE;
                                } else if (i == lastInd) {
                                    record.firstPrice = prices.get(i - 1).averagePrice;
                                    record.lastPrice = 0;
                                    record.averagePrice = record.firstPrice / 2;
                                } else {
                                    record.firstPrice = prices.get(i - 1).averagePrice;
                                    record.lastPrice = prices.get(i + 1).averagePrice;
                                    record.averagePrice = (record.firstPrice + record.lastPrice) / 2;
                                }

                                // Only estimated records are stored, under tpBidId_adSourceId, the
                                // same key form settleBid removes.
                                BidCache.getInstance().prices.put(record.tpBidId + "_" + record.adSourceId, record);
                            }
                        }
                    }
                }
            }
        }

        // On success the list passed is empty, never null, even when "data" is absent.
        waterfall.onBidResult(bidInfos, timeSinceBidding);
    }

    /**
     * On failure the waterfall finishes without bid info.
     */
	@Override
	public final void onFailed(String country, AdError error) {
        long timeSinceBidding = SystemClock.elapsedRealtime() - waterfall.startTime;
        waterfall.onBidResult(null, timeSinceBidding);
	}
}
