package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

/**
 * Stand-in for AndroidUtilCode's DeviceUtils: device facts from plain Android APIs. Each answer is
 * "" when the device does not give it, never null.
 */
public class DeviceUtils {

    /** The Wi-Fi MAC address. */
    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) ActivityThread.currentApplication()
                    .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            return mac == null ? "" : mac;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidID() {
        String id = Settings.Secure.getString(ActivityThread.currentApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
