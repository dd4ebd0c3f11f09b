// Stand-in for the TopOn SDK's loaded ad held in the ad cache.
package app.ads.core.common;

import app.ads.core.api.BaseBannerAd;

public final class CachedAd {
    public BaseBannerAd baseAd;
    public boolean available = true;
    public boolean ready = true;

    public CachedAd(BaseBannerAd baseAd) {
        this.baseAd = baseAd;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isReady() {
        return ready;
    }
}
