// Stand-in for the TopOn SDK's ad cache entry.
package app.ads.core.common;

public final class AdCacheEntry {
    private final CachedAd cachedAd;

    public AdCacheEntry(CachedAd cachedAd) {
        this.cachedAd = cachedAd;
    }

    public CachedAd getCachedAd() {
        return cachedAd;
    }
}
