/*
 * Tests how AdDatabase.saveAd merges rows in the SQLite table "ad_table" of a Robolectric
 * application. Rows sharing ad_id, ad_type and ad_status accumulate a count, an amount and a list
 * of prices, while a different status gets its own row. It also checks that saves leave no cursor
 * open. tearDown closes and clears the singleton so each test gets a new instance.
 */
package app.ad.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.telrotia.smallgamesdk.model.AdBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDatabaseTest {

    @After
    public void tearDown() {
        AdDatabase.instance.close();
        AdDatabase.instance = null;
    }

    /** A second save of the same (id, type, status) bumps the count, sums the amount and lists the prices. */
    @Test
    public void saveAdMergesSameRowAndKeepsOtherStatusApart() throws Exception {
        AdDatabase db = AdDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.saveAd(new AdBean("1001", "banner", "onAdShow", 1, 100L, 12.0));
        db.saveAd(new AdBean("1001", "banner", "onAdShow", 1, 101L, 8.0));
        db.saveAd(new AdBean("1001", "banner", "onAdClicked", 1, 102L, 5.0));

        // Polls up to 5 s for the merged count, so the assertions do not rely on the write being
        // done when saveAd returns.
        long deadline = System.currentTimeMillis() + 5000;
        while (num("onAdShow") != 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        try (Cursor c = query("onAdShow")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(2, c.getInt(c.getColumnIndex("ad_num")));
            // Each price is stored divided by 1000 and summed: 12.0 / 1000 + 8.0 / 1000 = 0.020;
            // the click row's 5.0 gives 0.005.
            assertEquals(0.020, c.getDouble(c.getColumnIndex("ad_amount")), 1e-9);
            // The prices are joined with commas in save order.
            assertEquals("12.0,8.0", c.getString(c.getColumnIndex("real_price")));
        }
        try (Cursor c = query("onAdClicked")) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndex("ad_num")));
            assertEquals(0.005, c.getDouble(c.getColumnIndex("ad_amount")), 1e-9);
        }
        assertTrue(count() == 2);
    }

    /** A save leaves no cursor open, whether it inserts or updates. */
    @Test
    public void saveAdClosesItsQuery() {
        AdDatabase db = AdDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.saveAd(new AdBean("1002", "banner", "onAdShow", 1, 100L, 1.0));
        // The baseline is the CloseGuard error count after the first insert; the update and the
        // second insert that follow must add none.
        int open = ShadowCloseGuard.getErrors().size();
        db.saveAd(new AdBean("1002", "banner", "onAdShow", 1, 101L, 1.0));
        db.saveAd(new AdBean("1002", "banner", "onAdClicked", 1, 102L, 1.0));
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }

    /**
     * Reads only the rows for ad 1001 of type banner, the ones the first test saves.
     */
    private Cursor query(String status) {
        return AdDatabase.instance.getReadableDatabase().query("ad_table", null,
                "ad_id=? and ad_type=? and ad_status=?", new String[]{"1001", "banner", status},
                null, null, null);
    }

    private int num(String status) {
        try (Cursor c = query(status)) {
            // Returns 0 while no matching row exists yet.
            return c.moveToFirst() ? c.getInt(c.getColumnIndex("ad_num")) : 0;
        }
    }

    private int count() {
        try (Cursor c = AdDatabase.instance.getReadableDatabase().query("ad_table", null, null, null, null, null, null)) {
            return c.getCount();
        }
    }
}
