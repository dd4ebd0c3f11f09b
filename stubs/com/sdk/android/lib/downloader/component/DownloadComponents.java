// Stand-in for the download SDK's component registry (com.sdk.android.lib.downloader.component.DownloadComponents).
package com.sdk.android.lib.downloader.component;

import com.sdk.android.lib.downloader.impl.DownloadIdGenerator;

/**
 * Holds the id generator in use; by default an id is the hash of url and save path.
 */
public class DownloadComponents {
    public static volatile DownloadIdGenerator idGenerator = (url, savePath) -> (url + savePath).hashCode();

    public static DownloadIdGenerator getIdGenerator() {
        return idGenerator;
    }
}
