/*
 * Implements m for a full-screen video slot. Each callback becomes a debug log and, when
 * owner.fullScreenCallback is set, a call on it that carries a fresh AdConfig. a(a_2) and d(a_2)
 * both write false to the same SPUtils key that the other video listeners use. The show event
 * d(a_2) and the click event e(a_2) read the video ad id, refresh owner.fullScreenEcpm from
 * adStrategy.e and save an AdBean on a background Task. The two error methods only log.
 */
package app.ad.infoflow;

import c.a.d.c.a_2;
import c.a.d.c.o;
import c.a.e.b.m;
import app.ad.db.AdDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;

import bolts.Task;

public class FullScreenVideoAdListener implements m {

    /**
     * Shared with the other listeners; fullScreenEcpm is written back to it.
     */
    public final  AdContext owner;
    public FullScreenVideoAdListener(AdContext adContext) {
        this.owner = adContext;
    }

    @Override
    public void a(o adError) {
        HsLogUtil.d("topon - 全屏 - 播放失败2 - " + adError.a());

    }

    @Override
    public void b(o adError) {
        HsLogUtil.d("topon - 全屏 - 播放失败1 - " + adError.a());

    }

    @Override
    public void a(a_2 adStrategy) {

        // The flag is also cleared in d(a_2), so it ends up false whichever of the two events
        // arrives.
        SPUtils.getInstance().put("enableDisplayToponSplash", false);
        HsLogUtil.d("topon - 全屏 - 播放开始");

    }

    @Override
    public void b(a_2 adStrategy) {

        HsLogUtil.d("topon - 全屏 - 播放结束");

        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onVideoComplete(new AdConfig());
        }

    }

    @Override
    public void c(a_2 adStrategy) {
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdClose(new AdConfig());
        }
        HsLogUtil.d("topon - 全屏 - 关闭");

    }

    @Override
    public void d(a_2 adStrategy) {

        HsLogUtil.d("topon - 全屏 - 显示");

        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdShow(new AdConfig());
        }
        SPUtils.getInstance().put("enableDisplayToponSplash", false);

        // An empty id is kept when adConfig or its video id is null, and the record is saved
        // anyway.
        String adId = "";
        if (owner.adConfig != null && owner.adConfig.getVideo_ad_id() != null) {
            adId = owner.adConfig.getVideo_ad_id().getValue();
        }

        // A null adStrategy leaves fullScreenEcpm unchanged, so the saved value comes from an
        // earlier event.
        if (adStrategy != null) {
            owner.fullScreenEcpm = adStrategy.e;
        }

        // Stored with type "fullVideo"; the time is in seconds, so 9999 ms becomes 9.
        AdBean adBean = new AdBean(adId, "fullVideo", "onAdShow", 1, System.currentTimeMillis() / 1000,owner.fullScreenEcpm);
        Task.callInBackground(() -> reportShow(adBean));

    }

    @Override
    public void e(a_2 adStrategy) {

        HsLogUtil.d("topon - 全屏 - 点击");

        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdVideoBarClick(new AdConfig());
        }

        String adId = "";

        if (owner.adConfig != null && owner.adConfig.getVideo_ad_id() != null) {
            adId = owner.adConfig.getVideo_ad_id().getValue();
        }

        if (adStrategy != null) {
            owner.fullScreenEcpm = adStrategy.e;
        }

        // The event name matches the callback just fired, onAdVideoBarClick.
        AdBean adBean = new AdBean(adId, "fullVideo", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000,owner.fullScreenEcpm);
        // The database write goes through Task.callInBackground, as the show record does.
        Task.callInBackground(() -> reportClick(adBean));


    }

    @Override
    public void a() {
        HsLogUtil.d("topon - 全屏 - 加载");

        if (owner.fullScreenCallback != null) {
            // Passes a new AdConfig, not owner.adConfig, as do the other forwards here.
            owner.fullScreenCallback.onLoadSuccess(new AdConfig());
        }

    }

    /**
     * Returns null only to satisfy the Callable that Task.callInBackground needs.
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
