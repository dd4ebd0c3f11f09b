/*
 * Tests how DeviceIdProvider looks up the IMEI and the OAID, under Robolectric. The provider
 * caches both ids in static fields, which setUp empties so each test reaches the stored
 * preferences or device APIs again. An OAID is persisted under "oaid" in the SDK preference file,
 * and Tracker counts device API reads.
 */
package app.oaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.lorveno.SdkKeys;
import app.lorveno.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIdProviderTest {
    private Application app;
    private SharedPreferences sp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        sp = app.getSharedPreferences(SdkKeys.sdkTag, 0);
        DeviceIdProvider.cachedImei = "";
        DeviceIdProvider.cachedOaid = "";
    }

    @Test
    public void oaidFromSdkIsStoredAndReadBack() {
        // Tracker's counts carry over between tests, so the check is relative to this baseline.
        int reads = Tracker.getInstance().getCount("oaid");
        String oaid = DeviceIdProvider.getOaid(app);
        assertFalse(oaid.isEmpty());
        assertEquals(oaid, sp.getString("oaid", null));
        assertEquals(reads + 1, Tracker.getInstance().getCount("oaid"));

        sp.edit().putString("oaid", "stored-oaid").commit();
        // With the cache emptied, the stored preference value is returned instead of a new read.
        DeviceIdProvider.cachedOaid = "";
        assertEquals("stored-oaid", DeviceIdProvider.getOaid(app));
    }

    @Test
    public void placeholderOfZerosIsNotKept() {
        boolean[] done = {false};
        // An all-zero OAID marks the callback done but is neither cached nor stored.
        new BlockingOaidCallback(app, new Object(), done).onOaidResult("00000000-0000-0000-0000-000000000000", true);
        assertTrue(done[0]);
        assertEquals("", DeviceIdProvider.cachedOaid);
        assertNull(sp.getString("oaid", null));
    }

    @Test
    public void deviceIdOnlyWithPermissionAndBeforeOaid() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setImei("860000000000001");
        // Without READ_PHONE_STATE the IMEI comes back empty.
        assertEquals("", DeviceIdProvider.getImei(app));
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        assertEquals("860000000000001", DeviceIdProvider.getImei(app));
        // Once an IMEI is readable, getOaid returns it and stores nothing under "oaid".
        assertEquals("860000000000001", DeviceIdProvider.getOaid(app));
        assertNull(sp.getString("oaid", null));
    }
}
