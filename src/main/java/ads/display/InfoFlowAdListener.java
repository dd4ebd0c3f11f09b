/*
 * Handles events from a rendered express ad and forwards each one to the game callback with its
 * config. A click hides the manager's express container, a render failure empties it, and a render
 * success attaches a DislikeListener to every ad in the manager's current list. Clicks and shows
 * are also written to AdDatabase on a background task as AdBean rows of type infoFlown. Those rows
 * are keyed by the information-flow ad id from AdSdkManager's adParameter and are skipped when
 * adParameter is null.
 */
package ads.display;

import android.view.View;

import app.ad.db.AdDatabase;
import app.ad.AdSdkManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

import bolts.Task;

public class InfoFlowAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final InfoFlownAdCallback callback;
    public final AdConfig            config;
    public final AdDisplayManager    adManager;

    public InfoFlowAdListener(AdDisplayManager adManager, InfoFlownAdCallback callback, AdConfig config) {
        this.adManager = adManager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onAdClicked(View view, int type) {

        if (callback != null) {
            callback.onAdClicked(config);
        }

        // Hiding leaves the views in place; only a render failure or a dislike choice removes
        // them.
        if (adManager.expressContainer != null) {
            adManager.expressContainer.setVisibility(View.GONE);
        }
        HsLogUtil.d("信息流广告点击");

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        // The callback and the hiding have already happened by this point, so a null adParameter
        // skips only the database record.
        if (adParameter == null) return;
        String information_flow_ad_id = adParameter.getInformation_flow_ad_id()
                                                   .getValue();

        AdBean adBean = new AdBean(information_flow_ad_id, "infoFlown", "onAdClicked", 1, System
                .currentTimeMillis() / 1000, 0);

        Task.callInBackground(() -> {
            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        if (callback != null) {
            callback.onAdShow(config);
        }
        HsLogUtil.d("信息流广告显示");

        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;
        String information_flow_ad_id = adParameter.getInformation_flow_ad_id()
                                                   .getValue();
        AdBean adBean = new AdBean(information_flow_ad_id, "infoFlown", "onAdShow", 1, System
                .currentTimeMillis() / 1000, 0);

        Task.callInBackground(() -> {
            AdDatabase.getInstance(config.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        HsLogUtil.d("信息流广告渲染失败 msg = " + message);
        if (callback != null) {
            callback.onRenderFail(config, code, message);
        }

        HsLogUtil.d("code=" + code + "  message=" + message);
        if (adManager.expressContainer != null) {
            // The views are removed but the container's visibility is left as it was.
            adManager.expressContainer.removeAllViews();
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        HsLogUtil.d("信息流广告渲染成功");
        if (callback != null) {
            callback.onRenderSuccess(config);
        }

        // If showExpressAd has already taken the list and cleared the field, this finds null and
        // attaches no dislike callbacks.
        if (adManager.expressAds != null) {
            for (TTNativeExpressAd ad : adManager.expressAds) {
                // Every ad in the list gets its own DislikeListener on the same manager, whichever
                // ad reported the render.
                ad.setDislikeCallback(config.getContext(), new DislikeListener(adManager));
            }
        }
    }

}
