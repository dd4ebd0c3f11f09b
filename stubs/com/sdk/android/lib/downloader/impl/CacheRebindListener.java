// Stand-in for the download SDK's cache holder listener (com.sdk.android.lib.downloader.impl.CacheRebindListener).
package com.sdk.android.lib.downloader.impl;

/**
 * Holds the cache in use; a failed or lost service binding puts a local cache here.
 */
public class CacheRebindListener {
    public CacheHolder cacheHolder = new CacheHolder();

    public static class CacheHolder {
        public Object downloadCache;
    }
}
