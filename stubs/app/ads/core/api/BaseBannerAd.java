// Stand-in for the TopOn SDK's network adapter base class; network adapters extend it.
package app.ads.core.api;

import android.content.Context;

import app.ads.core.common.NetworkFirm;

import java.util.Map;

public class BaseBannerAd {
    private NetworkFirm unitGroupInfo;

    public String getNetworkName() {
        return getClass().getSimpleName();
    }

    /** Returns false: this adapter takes no head-bidding request. */
    public boolean startBiddingRequest(Context context, Map<String, Object> params, BiddingCallback callback) {
        return false;
    }

    public Object getBidManager() {
        return null;
    }

    public NetworkFirm getUnitGroupInfo() {
        return unitGroupInfo;
    }

    public void setUnitGroupInfo(NetworkFirm firm) {
        unitGroupInfo = firm;
    }
}
