/*
 * Checks, under Robolectric, the requests the app sends to the platform server set up by the class
 * rule: level and user updates from the JS bridge, online and offline incidents around startup and
 * pause, the ad ledger upload on pause, and a single activation after guest login. The server is
 * shared by the whole class, so each test reads the size of PlatformServer.requests before it acts
 * and then looks only at the hits that come after that point. AppRun.closeLedger runs around every
 * test. Signed hits are checked by working out the sign again from their other fields.
 */
package com.telrotia.smallgamesdk.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.os.Looper;

import app.ad.db.AdDatabase;
import app.net.util.SignUtil;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.adcallbacks.AppActivity;
import com.telrotia.adcallbacks.AppRun;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.model.AdBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;

import server.PlatformServer;

/** The reports the app sends to the platform server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * This is a class rule, so one server serves every test and its request list grows across all
     * of them. That is why each test takes its own starting index.
     */
    @ClassRule
    public static final TestRule SERVER = AppRun.server();

    /**
     * Runs both before and after each test, so every test starts and ends with AppRun.closeLedger
     * having run, whatever the previous test left behind.
     */
    @Before
    @After
    public void closeLedger() {
        AppRun.closeLedger();
    }

    /** The small-game sign: the values in key order, then the plain small-game key. */
    private static void assertSigned(PlatformServer.Hit hit) {
        // TreeMap orders the fields by key, so the values are joined in key order. Removing sign
        // first keeps it out of its own input. For example, fields {b=2, a=1, sign=s} are signed
        // over "12" followed by the key.
        Map<String, String> fields = new TreeMap<>(hit.fields);
        String sign = fields.remove("sign");
        assertEquals(SignUtil.sign(String.join("", fields.values()) + "YOUR_SMALL_GAME_KEY"), sign);
        // Small-game hits must carry the token stored under small_token.
        assertEquals(SPUtils.getInstance().getString("small_token"), hit.token);
    }

    @Test
    public void levelReportsFromJs() {
        AppRun.startApp();
        // Taken after startApp, so hits sent by the launch itself are not counted.
        int from = PlatformServer.requests.size();
        AppActivity.trackLevelData("e1", "1", "0");
        AppActivity.updateLevelData("start", "3");

        PlatformServer.Hit level = AppRun.hit("/api/level", from);
        assertEquals("e1", level.fields.get("event_id"));
        assertEquals("1", level.fields.get("pass"));
        assertEquals("0", level.fields.get("fail"));
        assertSigned(level);
        PlatformServer.Hit update = AppRun.hit("/api/update_user", from);
        assertEquals("start", update.fields.get("start_or_end"));
        assertEquals("3", update.fields.get("level_id"));
        assertSigned(update);
    }

    @Test
    public void onlineTimeOnResumeAndPause() {
        // Taken before startApp, unlike the test above, because the online incident is sent during
        // startup.
        int from = PlatformServer.requests.size();
        ActivityController<AppActivity> app = AppRun.startApp();
        PlatformServer.Hit online = AppRun.hit("/api/incident", from);
        assertEquals("1", online.fields.get("type"));
        // At launch the incident has type 1 and duration 0.
        assertEquals("0", online.fields.get("duration"));

        // Moves the main looper's clock on by 42 s. The offline incident's duration, in whole
        // seconds, must then read 42.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        // Reset so that only hits sent by the pause are counted.
        from = PlatformServer.requests.size();
        app.pause();
        PlatformServer.Hit offline = AppRun.hit("/api/incident", from);
        assertEquals("2", offline.fields.get("type"));
        assertEquals("42", offline.fields.get("duration"));
        assertEquals("online_time", offline.fields.get("event"));
        assertEquals(String.valueOf(SPUtils.getInstance().getInt("uid")), offline.fields.get("uid"));
        assertSigned(offline);
    }

    @Test
    public void pauseUploadsTheLedgerAndClearsItOnlyOnceAccepted() throws Exception {
        ActivityController<AppActivity> app = AppRun.startApp();
        AdDatabase ledger = AdDatabase.getInstance(RuntimeEnvironment.getApplication());
        // One ledger row with amount 12.5. The upload below is expected to carry 0.0125, a
        // thousandth of the stored amount.
        ledger.saveAd(new AdBean("887000004", "reward", "onAdShow", 1, 1700000000L, 12.5));

        // The first /api/ad_log request is answered with an error, so the row must survive this
        // first pause.
        PlatformServer.failNext("/api/ad_log", "busy");
        int from = PlatformServer.requests.size();
        app.pause();
        PlatformServer.Hit refused = AppRun.hit("/api/ad_log", from);
        JSONObject row = new JSONArray(refused.fields.get("ad_list")).getJSONObject(0);
        assertEquals("887000004", row.getString("ad_id"));
        assertEquals("reward", row.getString("ad_type"));
        assertEquals("onAdShow", row.getString("ad_status"));
        assertEquals(0.0125, row.getDouble("ad_amount"), 1e-9);

        from = PlatformServer.requests.size();
        // Resuming and pausing again sends a second upload. Its ad_list must match the refused
        // one, which shows the row was kept after the failure.
        app.resume().pause();
        PlatformServer.Hit accepted = AppRun.hit("/api/ad_log", from);
        assertEquals(refused.fields.get("ad_list"), accepted.fields.get("ad_list"));
        // Ad log hits use hs_token, not the small_token used by the small-game hits.
        assertEquals(SPUtils.getInstance().getString("hs_token"), accepted.token);
        // Polled rather than checked once, because the row is removed only after the accepted
        // answer comes back.
        AppRun.await("ledger cleared",
                () -> DatabaseUtils.queryNumEntries(ledger.getReadableDatabase(), "ad_table") == 0);
    }

    @Test
    public void activationOnceAfterGuestLogin() {
        // Taken before startup because the activation follows the guest login made at launch.
        int from = PlatformServer.requests.size();
        ActivityController<AppActivity> app = AppRun.startApp();
        PlatformServer.Hit activation = AppRun.hit("/mobile/activation/index", from);
        assertEquals(SPUtils.getInstance().getString("hs_token"), activation.token);
        assertEquals(String.valueOf(SPUtils.getInstance().getInt("uid")), activation.fields.get("uid"));
        assertEquals("com.telrotia.ttzlz", activation.fields.get("package"));
        assertEquals("1001", activation.fields.get("game_id"));
        assertEquals("3001", activation.fields.get("mid"));

        // A second guest login in the same process reports no second activation.
        String token = SPUtils.getInstance().getString("hs_token");
        int again = PlatformServer.requests.size();
        // Runs init again with channel 2. A change in hs_token marks that this second guest login
        // has finished.
        SDKPlatform.getInstance().init(app.get(), SDKPlatform.getInstance().getAdCallbackConfig(), 2);
        AppRun.await("second guest login", () -> !token.equals(SPUtils.getInstance().getString("hs_token")));
        // Waits one wall-clock second so that a late activation would have time to arrive before
        // assertNoHit checks from index again.
        long quiet = System.currentTimeMillis() + 1000;
        AppRun.await("a quiet second for a stray activation", () -> System.currentTimeMillis() > quiet);
        AppRun.assertNoHit("/mobile/activation/index", again);
    }
}
