package app.util;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.telrotia.smallgamesdk.GameApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Device and manifest helpers shared by the SDK: meta-data values, the IMEI, screen size, the
 * common request params and the one Pangle ad manager.
 */
public class SdkUtils {

    /**
     * Set once the Pangle SDK has been initialised (AdSdkManager.init).
     */
    public static boolean initialized;

    private static TTAdManager adManager;

    /**
     * Reads an application meta-data value from the manifest. Digit-only values are stored as
     * numbers by the packager, so every value is turned into text. Returns null when absent.
     */
    public static String getConfigValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(key)) {
                return null;
            }
            return String.valueOf(metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static synchronized TTAdManager getAdManager() {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    /**
     * The device IMEI, or "" when it is unknown or READ_PHONE_STATE is not granted. Never null.
     */
    public static String getImei(Context context) {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            // From Android 10 only privileged apps may read the IMEI.
            return "";
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The device facts sent with every request, as a new mutable map with no null values.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("os_version", String.valueOf(Build.VERSION.RELEASE));
        params.put("brand", String.valueOf(Build.BRAND));
        params.put("model", String.valueOf(Build.MODEL));
        Application app = GameApplication.getApplication();
        if (app != null) {
            params.put("package", app.getPackageName());
            String versionName = null;
            try {
                PackageInfo packageInfo = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                versionName = packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Own package: not expected.
            }
            params.put("version_name", versionName == null ? "" : versionName);
            params.put("android_id", DeviceUtils.getAndroidID());
        }
        return params;
    }
}
