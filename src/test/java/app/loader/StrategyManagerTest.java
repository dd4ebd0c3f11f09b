/*
 * Tests how StrategyManager fetches, stores and checks the staleness of an ad strategy, under
 * Robolectric. setUp clears process-wide SDK state through SdkInitTaskTest.reset(), along with
 * SdkRuntime's custom map and exception log and the adapter's config, so values from earlier tests
 * cannot satisfy assertions. StrategyRequest reads its answer from the file named by the static
 * dataFile, which one test points at a temporary JSON file. The original path is saved in a field
 * and restored in tearDown.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.lorveno.SdkInitTaskTest;
import app.sdk.core.common.StrategyRequest;
import app.sdk.core.common.db.ConfigDao;
import app.sdk.core.common.lorveno.SdkRuntime;

import com.anythink.network.toutiao.TTATInitManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrategyManagerTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final String dataFile = StrategyRequest.dataFile;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SdkInitTaskTest.reset();
        SdkRuntime.getInstance().context = app;
        SdkRuntime.getInstance().customMap = null;
        SdkRuntime.getInstance().excLog = null;
        TTATInitManager.getInstance().config = null;
    }

    @After
    public void tearDown() {
        StrategyRequest.dataFile = dataFile;
        SdkRuntime.getInstance().customMap = null;
    }

    @Test
    public void requestStoresStrategyAndInitsNamedAdapters() throws Exception {
        // The networkConfigs entry holds a JSON string with app_id n1, and its adapter list names
        // a class that does not exist before one that loads.
        String json = "{\"cacheTtl\":3600000,\"euInfo\":\"eu-1\",\"excLog\":\"log-1\",\"ccpaFlag\":3,\"coppaFlag\":2,"
                + "\"networkConfigs\":[{\"content\":\"{\\\"app_id\\\":\\\"n1\\\"}\","
                + "\"adapter\":[\"no.such.Adapter\",\"com.anythink.network.toutiao.TTATInitManager\"]}]}";
        File file = tmp.newFile("strategy.json");
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        StrategyRequest.dataFile = file.getPath();
        // A custom map is set before the request; the second test shows a stored strategy
        // comparing its own customMap with the runtime's.
        SdkRuntime.getInstance().customMap = new ConcurrentHashMap<>(Collections.singletonMap("age", 12));

        StrategyManager manager = StrategyManager.getInstance(app);
        manager.requestStrategy("app-1", "key-1");
        // one request at a time: the second call finds the first still loading
        manager.requestStrategy("app-1", "key-1");
        // The request completes through the main looper, so only after idle() is loading false and
        // the results stored.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("app-1"), StrategyRequest.requests);
        assertFalse(manager.loading);
        // The raw JSON is stored under type AP_SY, the EU info and exception log go to their own
        // preference files, and cacheTtl becomes the current strategy's TTL.
        assertEquals(json, ConfigDao.instance.query("app-1", "AP_SY").get(0).content);
        assertEquals("eu-1", app.getSharedPreferences("anythink_sdk", 0).getString("EU_INFO", null));
        assertEquals("log-1", app.getSharedPreferences("exc_log", 0).getString("exc_sys", null));
        assertEquals(3600000L, StrategyManager.currentStrategy.cacheTtl);
        // the missing adapter class is skipped, the next one still gets the entry's config
        Map<String, Object> config = TTATInitManager.getInstance().config;
        assertEquals("n1", config.get("app_id"));
        // ccpaFlag 3 and coppaFlag 2 from the JSON both turn into true switches in the adapter
        // config.
        assertEquals(true, config.get("app_ccpa_switch"));
        assertEquals(true, config.get("app_coppa_switch"));
    }

    @Test
    public void loadsStoredElseDefaultAndRefreshesWhenStale() {
        StrategyManager manager = StrategyManager.getInstance(app);
        // nothing stored: the default strategy, stale at once
        assertEquals(7200000L, manager.loadStrategy("app-1").cacheTtl);
        assertTrue(manager.needsRefresh("app-1"));

        // currentStrategy is cleared so loadStrategy reads the stored row instead of returning the
        // default kept from the call above.
        StrategyManager.currentStrategy = null;
        ConfigDao.instance.save("app-1", "{\"cacheTtl\":3600000}", "AP_SY");
        AdStrategy stored = manager.loadStrategy("app-1");
        assertEquals(3600000L, stored.cacheTtl);
        assertFalse(manager.needsRefresh("app-1"));

        // TTL passed
        stored.updateTime -= 3600000L;
        assertTrue(manager.needsRefresh("app-1"));
        stored.updateTime = System.currentTimeMillis();

        // server expiry passed
        stored.expiry = new AdStrategy.Expiry();
        assertTrue(manager.needsRefresh("app-1"));
        stored.expiry.duration = 3600000L;
        assertFalse(manager.needsRefresh("app-1"));

        // custom map changed, then the same
        SdkRuntime.getInstance().customMap = new ConcurrentHashMap<>(Collections.singletonMap("age", 12));
        assertTrue(manager.needsRefresh("app-1"));
        stored.customMap = new HashMap<>(SdkRuntime.getInstance().customMap);
        assertFalse(manager.needsRefresh("app-1"));
    }
}
