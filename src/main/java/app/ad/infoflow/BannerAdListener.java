/*
 * Implements b_2 for a banner slot. Each callback becomes a debug log and, when
 * owner.bannerCallback is set, a call on it that carries a fresh AdConfig. The show and click
 * events a(a_2) and c(a_2) also read the banner id from owner.adConfig, copy adStrategy.e into
 * owner.bannerEcpm and save an AdBean on a background Task. The close event d(a_2) clears the
 * banner views that owner holds.
 */
package app.ad.infoflow;

import android.view.ViewGroup;

import c.a.a.b.b_2;
import c.a.d.c.a_2;
import c.a.d.c.o;
import app.ad.db.AdDatabase;

import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;

import bolts.Task;

public class BannerAdListener implements b_2 {
    /**
     * Shared state for this listener: callbacks, config, views and context are read from it, and
     * bannerEcpm is written back to it.
     */
    public final AdContext owner;

    public BannerAdListener(AdContext adContext) {
        this.owner = adContext;
    }

    @Override
    public void b(a_2 adStrategy) {
        // Only logs; no callback fires and no record is saved for this event.
        HsLogUtil.d("topon - banner - 自动刷新");
    }

    @Override
    public void a(a_2 adStrategy) {

        HsLogUtil.d("topon - banner - 显示");

        if (owner.bannerCallback != null) {
            owner.bannerCallback.onAdShow(new AdConfig());
        }

        // The id stays an empty string when adConfig or its banner id is null, so the record is
        // still saved.
        String adId = "";
        if (owner.adConfig != null && owner.adConfig.getBanner_ad_id() != null) {
            adId = owner.adConfig.getBanner_ad_id().getValue();
        }

        // When adStrategy is null, bannerEcpm keeps whatever value it already held, so the record
        // carries the last value seen.
        if (adStrategy != null) {
            owner.bannerEcpm = adStrategy.e;
        }


        // The time is in whole seconds: 12345 ms divided by 1000 truncates to 12.
        AdBean adBean = new AdBean(adId, "banner", "onAdShow", 1, System.currentTimeMillis() / 1000,owner.bannerEcpm);
        // adBean is fully built before the lambda captures it, so the background write never sees
        // a later change to bannerEcpm.
        Task.callInBackground(() -> reportShow(adBean));
    }

    @Override
    public void c(a_2 adStrategy) {
        HsLogUtil.d("topon - banner - 点击");

        if (owner.bannerCallback != null) {
            owner.bannerCallback.onAdClicked(new AdConfig());
        }
        String adId = "";

        if (owner.adConfig != null && owner.adConfig.getBanner_ad_id() != null) {
            adId = owner.adConfig.getBanner_ad_id().getValue();
        }

        if (adStrategy != null) {
            owner.bannerEcpm = adStrategy.e;
        }

        AdBean adBean = new AdBean(adId, "banner", "onAdClicked", 1, System.currentTimeMillis() / 1000,owner.bannerEcpm);
        Task.callInBackground(() -> reportClick(adBean));
    }

    @Override
    public void b(o adError) {
        if (owner.bannerCallback != null) {
            // Code -1 marks this error path and -2 marks the one in a(o), so the callback can tell
            // the two apart.
            owner.bannerCallback.onError(new AdConfig(), -1, adError.a());
        }
        HsLogUtil.d("topon - banner - 错误1 " + adError.a());

    }

    @Override
    public void a(o adError) {
        if (owner.bannerCallback != null) {
            owner.bannerCallback.onError(new AdConfig(), -2, adError.a());
        }
        HsLogUtil.d("topon - banner - 渲染失败 " + adError.a());

    }

    @Override
    public void d(a_2 adStrategy) {

        // bannerView is detached from whatever parent holds it, which need not be bannerContainer.
        // Only then is the container emptied.
        if (owner.bannerView != null && owner.bannerView.getParent() != null) {
            ((ViewGroup) owner.bannerView.getParent()).removeView(owner.bannerView);
        }
        // Clearing the container runs whether or not bannerView had a parent.
        if (owner.bannerContainer != null) {
            owner.bannerContainer.removeAllViews();
        }
        HsLogUtil.d("topon - banner - 关闭");

    }


    @Override
    public void a() {
        if (owner.bannerCallback != null) {
            owner.bannerCallback.onNativeAdLoad(new AdConfig());
        }
        HsLogUtil.d("topon - banner - 加载");

    }


    /**
     * Returns null only because Task.callInBackground expects a Callable; nothing reads the
     * result.
     */
    private Object reportShow(AdBean adBean) {
        AdDatabase.getInstance(owner.context).saveAd(adBean);
        return null;
    }

    private Object reportClick(AdBean adBean) {
        AdDatabase.getInstance(owner.context).saveAd(adBean);
        return null;
    }
}
