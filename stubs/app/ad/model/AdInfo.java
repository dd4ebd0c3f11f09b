// Stand-in for the ad SDK's ad info passed to download listeners: keeps the ad it was built from.
package app.ad.model;

public class AdInfo {
    public final BaseBannerAd ad;

    private AdInfo(BaseBannerAd ad) {
        this.ad = ad;
    }

    public static AdInfo from(BaseBannerAd ad) {
        return new AdInfo(ad);
    }
}
