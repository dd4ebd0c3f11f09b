/*
 * Each event first tells the optional BannerAdCallBack, passing the shared AdConfig, and then acts
 * on AdDisplayManager state. A click hides bannerContainer and destroys the ad, and a render
 * failure empties the container. A successful render keeps the first rendered view in
 * manager.viewRef and makes a click on the express view open the ad's dislike dialog. Show and
 * click records carry the banner ad id from AdSdkManager's global AdParameter and are written
 * through AdDatabase on a background thread.
 */
package ads.display;

import android.app.Activity;
import android.view.View;

import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

import bolts.Task;

import java.lang.ref.WeakReference;

/**
 * Handles an express banner's click, show and render events. It notifies the host, hides or clears
 * the manager's banner container, and saves click and show records.
 */
public class BannerExpressListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final AdConfig adConfig;
    public final AdDisplayManager manager;
    public final BannerAdCallBack bannerAdCallBack;
    public final TTNativeExpressAd ad;

    @Override
    public void onAdClicked(View view, int type) {
        HsLogUtil.d("banner广告点击");
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        // Returning here skips everything after it: the host is not notified, the container stays
        // visible and the ad is not destroyed.
        if (adParameter == null) return;
        if (bannerAdCallBack != null) {
            bannerAdCallBack.onAdClicked(adConfig);
        }
        if (manager.bannerContainer != null) {
            manager.bannerContainer.setVisibility(View.GONE);
        }
        ad.destroy();
        String adId = adParameter.getBanner_ad_id().getValue();

        // The record holds the banner id, the type "banner", the event name, a count of 1, the
        // time in whole seconds and 0.0 as its last value; integer division drops the
        // milliseconds, so 5,999 ms becomes 5.
        AdBean adBean = new AdBean(adId, "banner", "onAdClicked", 1, System.currentTimeMillis() / 1000, 0.0);
        // The lambda returns null because Task.callInBackground takes a Callable; the result is
        // not awaited, so this method returns before the record is saved.
        Task.callInBackground(() -> {
            AdDatabase.getInstance(adConfig.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onAdShow(View view, int type) {
        HsLogUtil.d("banner广告显示");
        if (bannerAdCallBack != null) {
            bannerAdCallBack.onAdShow(adConfig);
        }
        // The host has already been told about the show, so a missing AdParameter only stops the
        // record from being saved.
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;
        String adId = adParameter.getBanner_ad_id().getValue();

        AdBean adBean = new AdBean(adId, "banner", "onAdShow", 1, System.currentTimeMillis() / 1000, 0.0);
        Task.callInBackground(() -> {
            AdDatabase.getInstance(adConfig.getContext()).saveAd(adBean);
            return null;
        });
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        HsLogUtil.d("banner广告渲染失败 " + msg);
        if (bannerAdCallBack != null) {
            bannerAdCallBack.onError(adConfig, code, msg);
        }
        HsLogUtil.d("code=" + code + "  message=" + msg);
        // removeAllViews empties the container but leaves it visible, whereas a click hides it
        // with GONE.
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
        }
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;

    }


    @Override
    public void onRenderSuccess(View view, float width, float height) {
        HsLogUtil.d("banner广告渲染成功");

        // A view that has no layout params is handled like a missing view: the host gets onError
        // with code -1 and no dislike handling is bound.
        if (view == null || view.getLayoutParams() == null) {
            HsLogUtil.d("banner 广告 view is null");

            if (bannerAdCallBack != null) {
                bannerAdCallBack.onError(adConfig, -1, "return ad view is null");
            }
            AdParameter adParameter = AdSdkManager.getInstance().adParameter;

            if (adParameter == null) return;

            return;
        }
        // viewRef is set only when it is still null, so the first rendered view is kept and later
        // renders do not replace it; the WeakReference does not keep that view alive.
        if (manager.viewRef == null) {
            manager.viewRef = new WeakReference<>(view);
        }
        if (bannerAdCallBack != null) {
            bannerAdCallBack.onRenderSuccess(adConfig);
        }
        // 绑定不感兴趣弹窗
        View expressAdView = ad.getExpressAdView();
        // The dislike dialog is built for the Activity taken from adConfig; if the ad returns
        // none, the click listener is still installed and DislikeClickListener ignores a null
        // dialog.
        Activity context = adConfig.getContext();
        TTAdDislike dislikeDialog = ad.getDislikeDialog(context);
        if (dislikeDialog != null) {
            dislikeDialog.setDislikeInteractionCallback(new DislikeCallback(manager));
        }
        // setOnClickListener replaces any click listener already set on the express view.
        expressAdView.setOnClickListener(new DislikeClickListener(manager, dislikeDialog));
    }

    public BannerExpressListener(AdDisplayManager mgr, BannerAdCallBack callBack, AdConfig config, TTNativeExpressAd ad) {
        this.manager = mgr;
        this.bannerAdCallBack = callBack;
        this.adConfig = config;
        this.ad = ad;
    }
}
