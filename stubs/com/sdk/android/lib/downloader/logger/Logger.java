// Stand-in for the download SDK's logger settings (com.sdk.android.lib.downloader.logger.Logger).
package com.sdk.android.lib.downloader.logger;

/**
 * Log level (android.util.Log priorities; messages at or above it are logged) and tag naming.
 */
public class Logger {
    public static int logLevel = 3;

    public static String tag(String name) {
        return name;
    }
}
