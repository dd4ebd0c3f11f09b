package ad.bid.cache;

import app.ads.base.util.price.AdSdkUtil;
import app.ads.core.common.NetworkFirm;

import java.util.Comparator;

/**
 * An implementation of {@link Comparator} which does the job of sorting bidding results
 * contained in a {@link BidSession} in the descending order of bid price.
 */
public final class BidPriceComparator implements Comparator {

    public BidPriceComparator(BidSession bidSession) {
    }

    @Override
    public final int compare(Object l1, Object l2) {
        NetworkFirm n1 = (NetworkFirm) l1;
        NetworkFirm n2 = (NetworkFirm) l2;
        double x = AdSdkUtil.getEcpm(n1);
        double y = AdSdkUtil.getEcpm(n2);
        // A higher eCPM sorts first. Equal prices return 0, and because Collections.sort is stable
        // they keep their original order.
        return (x > y ? -1 : (x == y ? 0 : 1));
    }
}
