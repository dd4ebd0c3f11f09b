// Stand-in for the TopOn SDK's adapter factory: makes a firm's adapter from its class name.
package c.a.d.f.helpers;

import app.ads.core.api.BaseBannerAd;
import app.ads.core.common.NetworkFirm;

public final class AdapterFactory {
    /** Null when the class is absent or not an adapter. */
    public static BaseBannerAd createAdapter(NetworkFirm firm) {
        try {
            Object adapter = Class.forName(firm.adapterClassName).getDeclaredConstructor().newInstance();
            if (!(adapter instanceof BaseBannerAd)) {
                return null;
            }
            ((BaseBannerAd) adapter).setUnitGroupInfo(firm);
            return (BaseBannerAd) adapter;
        } catch (Throwable e) {
            return null;
        }
    }
}
