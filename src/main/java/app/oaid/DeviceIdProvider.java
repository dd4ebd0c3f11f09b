package app.oaid;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import sdk.app.feedback.report.util.AdSdkUtil;
import app.lorveno.SdkKeys;
import app.lorveno.Tracker;

public final class DeviceIdProvider {
    public static String cachedDeviceId = "";
    public static String cachedImei = "";
    public static String cachedOaid = "";

    /**
     * Lookup order is the readDeviceId value, then the in-memory OAID, then the stored one, then a
     * fresh request. The first non-empty value is returned.
     */
    public static String getOaid(Context context) {
        if (TextUtils.isEmpty(cachedImei)) {
            cachedImei = AdSdkUtil.readDeviceId(context);
        }
        if (!TextUtils.isEmpty(cachedImei)) {
            return cachedImei;
        }
        Tracker.getInstance().track("oaid");
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        cachedOaid = AdSdkUtil.loadValue(context, SdkKeys.sdkTag, "oaid", "");
        if (!TextUtils.isEmpty(cachedOaid)) {
            return cachedOaid;
        }
        Object lock = new Object();
        boolean[] done = new boolean[]{false};
        AdSdkUtil.requestOaid(context, new BlockingOaidCallback(context, lock, done));
        // wait a bounded time for the asynchronous OAID result
        if (!done[0]) {
            try {
                synchronized (lock) {
                    // Waits at most 1500 ms; the callback's notifyAll ends the wait early. A result
                    // that came in since the check above is seen here, under the lock.
                    if (!done[0]) {
                        lock.wait(1500L);
                    }
                }
            } catch (Exception e) {
            }
        }

        String oaid = cachedOaid;
        // If nothing arrived in time, the result is the empty string.
        return oaid != null ? oaid : "";
    }

    public static String getImei(Context context) {
        Tracker.getInstance().track("imei");
        // The device id is read only when READ_PHONE_STATE is granted. A non-empty value is cached
        // for later calls.
        if (TextUtils.isEmpty(cachedImei) && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            cachedImei = AdSdkUtil.readDeviceId(context);
        }

        return cachedImei;
    }
}
