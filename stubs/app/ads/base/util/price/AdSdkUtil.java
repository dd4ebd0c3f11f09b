// Stand-in for the TopOn SDK's price helper.
package app.ads.base.util.price;

import app.ads.core.common.NetworkFirm;

public final class AdSdkUtil {
    /** The bid price when the firm holds a bid, else its configured price. */
    public static double getEcpm(NetworkFirm firm) {
        return firm.bidInfo != null ? firm.bidInfo.price : firm.price;
    }
}
