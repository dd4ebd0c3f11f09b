// Stand-in for the download SDK's settings (com.sdk.android.lib.downloader.settings.DownloadSettings).
package com.sdk.android.lib.downloader.settings;

import org.json.JSONObject;

/**
 * Global download settings; empty, so every reader takes its default.
 */
public class DownloadSettings {
    public static JSONObject global = new JSONObject();
}
