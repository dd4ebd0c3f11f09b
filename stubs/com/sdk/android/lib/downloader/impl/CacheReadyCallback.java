// Stand-in for the download SDK's cache-ready listener (com.sdk.android.lib.downloader.impl.CacheReadyCallback).
package com.sdk.android.lib.downloader.impl;

/**
 * Told once the download records have been loaded.
 */
public interface CacheReadyCallback {
    void onReady();
}
