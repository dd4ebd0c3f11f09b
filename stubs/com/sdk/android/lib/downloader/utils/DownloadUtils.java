// Stand-in for the download SDK's helpers (com.sdk.android.lib.downloader.utils.DownloadUtils).
package com.sdk.android.lib.downloader.utils;

import android.util.SparseArray;

import java.io.Closeable;
import java.io.File;
import java.util.Map;

public class DownloadUtils {
    /** Copies every entry of an Integer-keyed map into the array; a null map adds nothing. */
    @SuppressWarnings("unchecked")
    public static void putAll(SparseArray array, Map map) {
        if (array == null || map == null) {
            return;
        }
        for (Object entry : map.entrySet()) {
            Map.Entry<Integer, Object> e = (Map.Entry<Integer, Object>) entry;
            array.put(e.getKey(), e.getValue());
        }
    }

    /** True when the status is -3 (succeeded) and the saved file is there. */
    public static boolean isDownloaded(int status, String savePath, String name) {
        return status == -3 && savePath != null && name != null && new File(savePath, name).exists();
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Throwable ignored) {
                // nothing to do
            }
        }
    }
}
