package app.net.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Emulator signs. Each check returns the list of its hits; an empty list means none.
 */
public class DeviceChecker {

    /**
     * Path 0 is a hit when it is absent (every device kernel exposes it); the others, files that
     * only emulator images carry, are hits when present.
     */
    public static String[] emulatorPaths = {
            "/proc/cpuinfo",
            "/dev/socket/qemud",
            "/dev/qemu_pipe",
            "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace",
            "/system/bin/qemu-props",
            "/dev/socket/genyd",
            "/dev/socket/baseband_genyd"
    };

    /**
     * Build properties that emulator images report.
     */
    public static List getDeviceInfo(Context context) {
        List<String> hits = new ArrayList<>();
        addIf(hits, "fingerprint", Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.FINGERPRINT.contains("vbox"));
        addIf(hits, "model", Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for"));
        addIf(hits, "manufacturer", Build.MANUFACTURER.contains("Genymotion"));
        addIf(hits, "brand", Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
        addIf(hits, "product", Build.PRODUCT.equals("google_sdk") || Build.PRODUCT.startsWith("sdk_")
                || Build.PRODUCT.equals("sdk") || Build.PRODUCT.contains("vbox86p"));
        addIf(hits, "hardware", Build.HARDWARE.equals("goldfish") || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.contains("vbox86"));
        return hits;
    }

    /**
     * Runtime signs: the emulator's default network operator name and its goldfish tty driver.
     */
    public static List getEmulatorInfo(Context context) {
        List<String> hits = new ArrayList<>();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            addIf(hits, "operator", tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName()));
        }
        addIf(hits, "tty", fileContains("/proc/tty/drivers", "goldfish"));
        return hits;
    }

    private static void addIf(List<String> hits, String name, boolean hit) {
        if (hit) {
            hits.add(name);
        }
    }

    private static boolean fileContains(String path, String text) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(text)) {
                    return true;
                }
            }
        } catch (IOException | SecurityException e) {
            // Unreadable: no sign.
        }
        return false;
    }
}
