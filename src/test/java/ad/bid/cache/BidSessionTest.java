/*
 * Runs BidSession rounds built with BidExample and checks their effects. It covers price ordering
 * and single delivery of results, strategy blocking, priced failures, bids against cached ads, the
 * waterfall's handling of odd or unpriced entries, and timeouts. Each test uses its own request
 * id, from r1 to r6, so entries in the shared BidResultStore and BidCache stay apart.
 */
package ad.bid.cache;

import static ad.bid.cache.BidExample.await;
import static ad.bid.cache.BidExample.config;
import static ad.bid.cache.BidExample.firm;
import static ad.bid.cache.BidExample.ids;
import static ad.bid.cache.BidExample.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import ad.bid.cache.BidExample.Recorder;
import app.ads.core.api.BaseBannerAd;
import app.ads.core.api.BiddingCallback;
import app.ads.core.api.FixedBidAdapter;
import app.ads.core.common.AdCacheEntry;
import app.ads.core.common.AdCacheManager;
import app.ads.core.common.BidInfo;
import app.ads.core.common.BidResultStore;
import app.ads.core.common.CachedAd;
import app.ads.core.common.LoadTask;
import app.ads.core.common.NetworkFirm;
import app.ads.core.strategy.StrategyManager;
import app.loader.PlacementConfig;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BidSessionTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Takes the request and never answers. */
    public static class SilentAdapter extends BaseBannerAd {
        @Override
        public boolean startBiddingRequest(Context context, Map<String, Object> params, BiddingCallback callback) {
            return true;
        }
    }

    @Test
    public void roundOverThreePartsDeliversSortedBidsOnceThenFinishes() throws Exception {
        NetworkFirm w1 = firm(1, "w1", 1.5, null);
        NetworkFirm h1 = firm(2, "h1", 3.0, FixedBidAdapter.class);
        NetworkFirm i1 = firm(5, "i1", 0, null);
        NetworkFirm w2 = firm(1, "w2", 4.0, null);
        NetworkFirm h2 = firm(2, "h2", 0, null);
        h2.adapterClassName = "no.such.Adapter";

        // With prices w2 4.0, h1 3.0 and w1 1.5, the delivered list is [w2, h1, w1]. h2 fails its
        // class lookup and i1 fails, so both are appended after the successes in the store.
        Recorder recorder = start(config(app, "r1", 5000, w1, h1, i1, w2, h2));
        // h1's adapter answers on the main looper, so the round is still open.
        assertTrue(recorder.events.isEmpty());

        assertTrue(await(recorder, true, 5000));
        assertEquals(Arrays.asList("[w2, h1, w1]", "finished"), recorder.events);
        assertEquals(3.0, h1.bidInfo.price, 0);
        assertEquals("no.such.Adapternot exist!", h2.error);
        assertEquals("No BidManager.", i1.error);
        assertEquals("[w2, h1, w1, h2, i1]", ids(BidResultStore.getInstance().getResults("r1")));
        // LoadTask.last holds the last load task started, which shows that the round handed its
        // full result list on and ran it.
        assertEquals("r1", LoadTask.last.key);
        assertEquals("[w2, h1, w1, h2, i1]", ids(LoadTask.last.firms));
        assertTrue(LoadTask.last.ran);
    }

    @Test
    public void strategyFilterPricedFailuresAndCachedAdsShapeTheResults() throws Exception {
        NetworkFirm w1 = firm(1, "w1", 1.5, null);
        NetworkFirm h1 = firm(2, "h1", 3.0, FixedBidAdapter.class);
        NetworkFirm i1 = firm(5, "i1", 0.8, null);
        i1.payload = "x";
        NetworkFirm w2 = firm(1, "w2", 4.0, null);
        NetworkFirm h2 = firm(2, "h2", 0, FixedBidAdapter.class);
        PlacementConfig pc = config(app, "r2", 5000, w1, h1, i1, w2, h2);
        // Blocking h1 removes it from both the delivered events and the stored results.
        StrategyManager.getInstance(app).getStrategy(pc.placementId).blockedSources.add("h1");
        // w1 outbids its ready cached ad (eCPM 1.0); w2 does not outbid its own (eCPM 5.0).
        cache(pc.placementId, firm(1, "w1", 1.0, null));
        cache(pc.placementId, firm(1, "w2", 5.0, null));

        Recorder recorder = start(pc);
        assertTrue(await(recorder, true, 5000));

        // h1 is blocked; i1 failed but carries a price and a payload, so it is handed on.
        assertEquals(Arrays.asList("[w2, w1]", "[i1]", "finished"), recorder.events);
        assertEquals("[w2, w1, i1, h2]", ids(BidResultStore.getInstance().getResults("r2")));
        // h2 uses FixedBidAdapter with price 0 and fails with "no fill".
        assertEquals("no fill", h2.error);
        // w1 at 1.5 beat its cached ad at 1.0, so the entry is gone and its bidStatus is 2; w2 at
        // 4.0 lost to 5.0, so the entry stays and its bidStatus is 1.
        assertNull(AdCacheManager.getInstance().getEntry(pc.placementId, w1));
        assertEquals(2, w1.bidStatus);
        assertNotNull(AdCacheManager.getInstance().getEntry(pc.placementId, w2));
        assertEquals(1, w2.bidStatus);
    }

    /**
     * Stores a banner ad carrying the given firm in AdCacheManager, keyed by placement and
     * adSourceId.
     */
    private static void cache(String placementId, NetworkFirm cachedFirm) {
        BaseBannerAd ad = new BaseBannerAd();
        ad.setUnitGroupInfo(cachedFirm);
        AdCacheManager.getInstance().put(placementId, cachedFirm.adSourceId, new AdCacheEntry(new CachedAd(ad)));
    }

    /** A bidding firm outbids the ready cached ad only when its price record is the higher one. */
    @Test
    public void biddingFirmOutbidsTheCachedAdOnlyWithAHigherPriceRecord() {
        NetworkFirm cached = firm(3, "b1", 0, null);
        cached.bidInfo = priced("t-cached", 3.0);
        cache("p-settle", cached);

        NetworkFirm lower = bidding("t-lower", 1.0);
        // The price record 1.0 is below the cached 3.0, so the cached entry and its price record
        // stay and bidStatus changes from 2 to 1.
        BidSession.settleBid("p-settle", lower, true);
        assertNotNull(AdCacheManager.getInstance().getEntry("p-settle", lower));
        assertNotNull(BidCache.getInstance().getPriceEntry("t-cached", "b1"));
        assertEquals(1, lower.bidStatus);

        NetworkFirm higher = bidding("t-higher", 5.0);
        // 5.0 beats 3.0, so the cached entry is no longer found and the cached bid's price record
        // is dropped.
        BidSession.settleBid("p-settle", higher, true);
        assertNull(AdCacheManager.getInstance().getEntry("p-settle", higher));
        assertNull(BidCache.getInstance().getPriceEntry("t-cached", "b1"));
    }

    /**
     * bidStatus starts at 2 so the test can see settleBid change it.
     */
    private static NetworkFirm bidding(String tpBidId, double recordPrice) {
        NetworkFirm firm = firm(3, "b1", 0, null);
        firm.bidStatus = 2;
        firm.bidInfo = priced(tpBidId, recordPrice);
        return firm;
    }

    /** A bid on source b1 with a price record of the given price in the bid cache. */
    private static BidInfo priced(String tpBidId, double recordPrice) {
        BidInfo bid = new BidInfo();
        bid.tpBidId = tpBidId;
        bid.adSourceId = "b1";
        BidRecord record = new BidRecord();
        record.averagePrice = recordPrice;
        // The key is tpBidId, an underscore and the source id, for example "t-cached_b1", matching
        // getPriceEntry(tpBidId, sourceId).
        BidCache.getInstance().prices.put(tpBidId + "_b1", record);
        return bid;
    }

    /** A "wf" entry that is no JSON object is skipped: the others are estimated and the waterfall resolves. */
    @Test
    public void waterfallAnswerSkipsAnEntryThatIsNoObject() throws Exception {
        // A waterfall with no firms and a no-op listener, since only its finished flag and the
        // price records are checked.
        Waterfall waterfall = new Waterfall(config(app, "r6", 5000));
        waterfall.listener = new BidListener() {
            public void onBidsReceived(List<NetworkFirm> list) { }
            public void onBidsFailed(List<NetworkFirm> bids) { }
            public void onFinished() { }
        };
        // The 5 is skipped; a6 is priced at 2.0 and b6 carries no price, so b6 must be estimated.
        new WaterfallResponseListener(waterfall).onSuccess(new JSONObject().put("wf", new JSONArray(
                "[5, {'prority': 1, 'ad_source_id': 'a6', 'tp_bid_id': 'r6_a6', 'price': 2.0},"
                        + " {'prority': 2, 'ad_source_id': 'b6', 'tp_bid_id': 'r6_b6'}]")));
        assertTrue(waterfall.finished);
        // b6 is the last entry, so it gets half of the entry before it: 2.0 / 2 = 1.0.
        assertEquals(1.0, BidCache.getInstance().getPriceEntry("r6_b6", "b6").averagePrice, 0);
    }

    @Test
    public void timedOutPartsAreFinishedAndTheRoundCompletes() throws Exception {
        NetworkFirm s1 = firm(3, "s1", 2.5, null);
        NetworkFirm h1 = firm(2, "h1", 0, SilentAdapter.class);
        NetworkFirm w1 = firm(1, "w1", 1.5, null);

        // The main looper stays paused, so s1's server answer waits and the 300 ms timer ends
        // the waterfall and the head bidding.
        Recorder recorder = start(config(app, "r3", 300, s1, h1, w1));
        assertTrue(await(recorder, false, 5000));
        assertEquals(Arrays.asList("[w1]", "finished"), recorder.events);
        // s1 timed out as "no bid", h1 as "bid timeout", and w1 is still delivered.
        assertEquals("no bid", s1.error);
        assertEquals("bid timeout", h1.error);

        // The late answer finds the waterfall resolved and changes nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(s1.bidInfo);
        assertEquals(Arrays.asList("[w1]", "finished"), recorder.events);
    }

    @Test
    public void waterfallPriceRecordsWithoutPriceAreEstimated() throws Exception {
        NetworkFirm s1 = firm(3, "s1", 3.0, null);
        NetworkFirm s2 = firm(3, "s2", 0, null);
        NetworkFirm s3 = firm(3, "s3", 0, null);
        Recorder recorder = start(config(app, "r4", 5000, s1, s2, s3));
        assertTrue(await(recorder, true, 5000));
        assertEquals(Arrays.asList("[s1]", "finished"), recorder.events);
        assertEquals("no bid", s2.error);

        BidCache cache = BidCache.getInstance();
        // s1 came with a price, so it gets no estimated price record.
        assertNull(cache.getPriceEntry("r4_s1", "s1"));
        // Between the neighbours 3.0 and (not yet estimated) 0, then half of the one before.
        assertEquals(1.5, cache.getPriceEntry("r4_s2", "s2").averagePrice, 0);
        assertEquals(0.75, cache.getPriceEntry("r4_s3", "s3").averagePrice, 0);

        // An unpriced first record gets the highest price and the next one's as its last.
        recorder = start(config(app, "r5", 5000, firm(3, "s4", 0, null), firm(3, "s5", 2.0, null)));
        assertTrue(await(recorder, true, 5000));
        BidRecord first = cache.getPriceEntry("r5_s4", "s4");
        assertEquals(Integer.MAX_VALUE, first.averagePrice, 0);
        assertEquals(2.0, first.lastPrice, 0);
    }
}
