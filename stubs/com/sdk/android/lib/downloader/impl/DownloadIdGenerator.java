// Stand-in for the download SDK's id generator (com.sdk.android.lib.downloader.impl.DownloadIdGenerator).
package com.sdk.android.lib.downloader.impl;

/**
 * Gives the id of the download of url into savePath.
 */
public interface DownloadIdGenerator {
    int generateId(String url, String savePath);
}
