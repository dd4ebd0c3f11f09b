// Stand-in for the download SDK's download key (com.sdk.android.lib.downloader.model.DownloadKey).
package com.sdk.android.lib.downloader.model;

/**
 * Identifies one download: its id, url and the file it is saved to.
 */
public class DownloadKey {
    public int id;
    public String url;
    public String savePath;
    public String name;
}
