/*
 * Handles the result of an info-flow express-ad load for an AdDisplayManager. An error clears the
 * info-flow ready flag and empties the feed container. An empty result only clears the flag. A
 * successful load marks the feed ready, stores the whole ad list and the config's container on the
 * manager, renders each ad, notifies the callback, and then gives every ad its own interaction
 * listener.
 */
package ads.display;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

import java.util.List;

/**
 * 功能:信息流广告加载回调监听
 */
public class InfoFlowLoadListener implements TTAdNative.NativeExpressAdListener {
    public final InfoFlownAdCallback callback;
    public final AdConfig adConfig;
    public final AdDisplayManager owner;

    public InfoFlowLoadListener(AdDisplayManager owner, AdConfig adConfig, InfoFlownAdCallback callback) {
        this.owner = owner;
        this.adConfig = adConfig;
        this.callback = callback;
    }

    @Override
    public void onError(int code, String message) {
        HsLogUtil.d("信息流广告错误" + " code =" + code + "    message=" + message);
        AdDisplayManager.setInfoFlowReady(this.owner, false);
        if (this.owner.expressContainer != null) {
            this.owner.expressContainer.removeAllViews();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        HsLogUtil.d("信息流广告加载");
        // Unlike onError, an empty result leaves the existing container and its views untouched.
        if (list == null || list.size() == 0) {
            AdDisplayManager.setInfoFlowReady(this.owner, false);
            return;
        }
        AdDisplayManager.setInfoFlowReady(this.owner, true);
        // The owner's list is replaced rather than added to, so ads from an earlier load are no
        // longer held there.
        this.owner.expressAds = list;
        this.owner.expressContainer = this.adConfig.getAdContainer();
        for (TTNativeExpressAd ad : list) {
            ad.render();
        }
        if (this.callback != null) {
            this.callback.onNativeExpressAdLoad(this.adConfig);
        }
        // This loop walks the owner's stored list, which at this point is the list just received.
        // It runs after render() and after the callback.
        for (TTNativeExpressAd ad : this.owner.expressAds) {
            ad.setExpressInteractionListener(new InfoFlowAdListener(this.owner, this.callback, this.adConfig));
        }
    }
}
