/*
 * Handles events from a native info-flow ad view using the AdContext it was given. A show stores
 * false under "enableDisplayToponSplash". A show or a click passes a new, empty AdConfig to the
 * optional host callback, copies entity.e into adContext.infoFlowEcpm when an entity is present,
 * and queues a record. Video start and end are only logged, and progress is ignored.
 */
package app.ad.infoflow;

import c.a.d.c.a_2;
import c.a.f.b.h;

import app.ad.db.AdDatabase;

import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;

import bolts.Task;

/**
 * Passes native info-flow show and click events to the host callback and saves each one as an
 * AdBean record through AdDatabase, inside a lambda handed to Task.callInBackground.
 */
public class InfoFlowEventListener implements h {

    public final AdContext adContext;


    // 广告展示
    @Override
    public void a(ATNativeAdView adView, a_2 entity) {
        SPUtils.getInstance().put("enableDisplayToponSplash", false);
        InfoFlownAdCallback callback = adContext.infoFlowCallback;
        if (callback != null) {
            callback.onAdShow(new AdConfig());
        }

        // The id becomes empty when the ad config or its info-flow id is missing, so a record is
        // saved even then.
        String adId = adContext.adConfig != null ? adContext.adConfig.getInformation_flow_ad_id() != null ? adContext.adConfig.getInformation_flow_ad_id().getValue() : "" : "";
        // Without an entity the earlier infoFlowEcpm is kept, so the record reuses the last value
        // seen, or 0.0 if none was set yet.
        if (entity != null) {
            adContext.infoFlowEcpm = entity.e;
        }
        AdBean adBean = new AdBean(adId, "infoFlown", "onAdShow", 1, System.currentTimeMillis() / 1000, this.adContext.infoFlowEcpm);
        // reportShow runs on a background thread, and this method does not wait for the save.
        Task.callInBackground(() -> reportShow(adBean));

        HsLogUtil.d("topon - 原生(信息流) - impressed: " + entity);

    }

    // 广告点击
    @Override
    public void b(ATNativeAdView adView, a_2 entity) {
        InfoFlownAdCallback callback = adContext.infoFlowCallback;
        if (callback != null) {
            callback.onAdClicked(new AdConfig());
        }
        String adId = adContext.adConfig != null ? adContext.adConfig.getInformation_flow_ad_id() != null ? adContext.adConfig.getInformation_flow_ad_id().getValue() : "" : "";
        if (entity != null) {
            adContext.infoFlowEcpm = entity.e;
        }
        AdBean adBean = new AdBean(adId, "infoFlown", "onAdClicked", 1, System.currentTimeMillis() / 1000, this.adContext.infoFlowEcpm);
        // Same path as a show: the value and id are taken on this thread, and only the database
        // write runs in the background.
        Task.callInBackground(() -> reportClick(adBean));
        HsLogUtil.d("topon - 原生(信息流) - 点击");
    }

    // 视频开始播放
    @Override
    public void b(ATNativeAdView atNativeAdView) {
        HsLogUtil.d("topon - 原生(信息流) - 播放开始");
    }
    // 视频播放进度
    @Override
    public void a(ATNativeAdView atNativeAdView, int i) {

    }
    // 视频播放结束
    @Override
    public void a(ATNativeAdView atNativeAdView) {
        HsLogUtil.d("topon - 原生(信息流) - 播放结束");
    }

    public InfoFlowEventListener(AdContext context) {
        this.adContext = context;
    }

    /**
     * Returns null only to fit the Callable that Task.callInBackground expects; reportClick makes
     * the same database call.
     */
    private Object reportShow(AdBean ad) {
        AdDatabase.getInstance(adContext.context).saveAd(ad);
        return null;
    }

    private Object reportClick(AdBean ad) {
        AdDatabase.getInstance(adContext.context).saveAd(ad);
        return null;
    }
}
