/*
 * Checks that bids saved in BidCache outlive a simulated restart, in which the singleton instance
 * is set to null and rebuilt on the next getInstance call. An unexpired bid comes back through
 * BidHelper.fillFromCache into a NetworkFirm, an expired one is refused, and a removal is still in
 * effect after a second restart.
 */
package ad.bid.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.ads.core.common.BidInfo;
import app.ads.core.common.NetworkFirm;
import com.adsdk.core.model.common.SdkContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BidCacheTest {

    @Test
    public void firm66BidSurvivesARestartAndAnExpiredOneIsDropped() {
        // The shared SDK context is set before the first BidCache call, because the restarts below
        // depend on state the cache keeps outside its instance.
        SdkContext.getInstance().context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // This bid expires 60 s from now, so it is still valid when it is read back after the
        // restart.
        BidCache.getInstance().saveBid("a66", bid("tp-a", 2.0, now + 60_000));
        // This bid's expiry is one millisecond in the past, so it is already stale when it is read
        // back.
        BidCache.getInstance().saveBid("b66", bid("tp-b", 5.0, now - 1));
        BidCache.instance = null; // a restart: memory is gone, the preferences stay

        NetworkFirm a = firm("a66");
        assertTrue(BidHelper.fillFromCache(a, "late"));
        assertEquals(2.0, a.bidInfo.price, 0);
        assertEquals("tp-a", a.bidInfo.tpBidId);
        // The saved bid carries no adSourceId, so the "a66" here comes from the key under which
        // the bid was saved.
        assertEquals("a66", a.bidInfo.adSourceId);
        assertFalse(BidHelper.fillFromCache(firm("b66"), "late"));

        // The bid is removed by source id and firm id 66, and a second restart shows that the
        // removal also reached the state the cache keeps.
        BidCache.getInstance().remove("a66", 66);
        BidCache.instance = null;
        assertNull(BidCache.getInstance().getBid("a66", 66));
    }

    /**
     * Builds a successful bid for firm 66 that expires at the given time in epoch milliseconds.
     */
    private static BidInfo bid(String tpBidId, double price, long outDataTime) {
        BidInfo bid = new BidInfo();
        bid.nwFirmId = 66;
        bid.tpBidId = tpBidId;
        bid.price = price;
        bid.success = true;
        bid.outDataTime = outDataTime;
        return bid;
    }

    /**
     * Builds a firm with bidding type 3 and firm id 66, matching the bids saved above, so
     * fillFromCache can look it up.
     */
    private static NetworkFirm firm(String adSourceId) {
        NetworkFirm firm = new NetworkFirm();
        firm.biddingType = 3;
        firm.adSourceId = adSourceId;
        firm.firmId = 66;
        return firm;
    }
}
