/*
 * Implements m for an interstitial slot. Callbacks become debug logs and, when
 * owner.interstitialCallback is set, calls on it that carry a fresh AdConfig. a(a_2) and d(a_2)
 * write false to the shared SPUtils flag. The show event d(a_2) and the click event e(a_2) read
 * the interstitial id, refresh owner.interstitialEcpm from adStrategy.e and save an AdBean typed
 * "interaction" on a background Task.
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

public class InterstitialAdListener implements m {

    /**
     * Shared state; interstitialEcpm is written back to it.
     */
    public final AdContext owner;
    public InterstitialAdListener(AdContext adContext) {
        this.owner = adContext;
    }

    @Override
    public void a(o adError) {
        HsLogUtil.d("topon - 插屏 - 播放失败2 - " + adError.a());

    }

    @Override
    public void b(o adError) {
        HsLogUtil.d("topon - 插屏 - 播放失败1 - " + adError.a());

    }

    @Override
    public void a(a_2 adStrategy) {

        // Cleared here and again on show, so the flag is false once either event has run.
        SPUtils.getInstance().put("enableDisplayToponSplash", false);
        HsLogUtil.d("topon - 插屏 - 播放开始");

    }

    @Override
    public void b(a_2 adStrategy) {

        // Only logs; unlike the full-screen listener, no completion callback fires.
        HsLogUtil.d("topon - 插屏 - 播放结束");

    }

    @Override
    public void c(a_2 adStrategy) {

        if (owner.interstitialCallback != null) {
            owner.interstitialCallback.onAdClose(new AdConfig());
        }

        HsLogUtil.d("topon - 插屏 - 关闭");
    }

    @Override
    public void d(a_2 adStrategy) {

        HsLogUtil.d("topon - 插屏 - 显示");

        if (owner.interstitialCallback != null) {
            owner.interstitialCallback.onAdShow(new AdConfig());
        }
        SPUtils.getInstance().put("enableDisplayToponSplash", false);

        String adId = "";
        // Falls back to an empty id when adConfig or the interstitial id is null.
        if (owner.adConfig != null && owner.adConfig.getInterstitial_ad_id() != null) {
            adId = owner.adConfig.getInterstitial_ad_id().getValue();
        }

        // A null adStrategy keeps the previous interstitialEcpm, which then goes into the record.
        if (adStrategy != null) {
            owner.interstitialEcpm = adStrategy.e;
        }

        // The time is in seconds from integer division, so 4500 ms becomes 4.
        AdBean adBean = new AdBean(adId, "interaction", "onAdShow", 1, System.currentTimeMillis() / 1000,owner.interstitialEcpm);
        Task.callInBackground(() -> reportShow(adBean));

    }

    @Override
    public void e(a_2 adStrategy) {

        HsLogUtil.d("topon - 插屏 - 点击");

        if (owner.interstitialCallback != null) {
            owner.interstitialCallback.onAdClicked(new AdConfig());
        }

        String adId = "";

        if (owner.adConfig != null && owner.adConfig.getInterstitial_ad_id() != null) {
            adId = owner.adConfig.getInterstitial_ad_id().getValue();
        }

        if (adStrategy != null) {
            owner.interstitialEcpm = adStrategy.e;
        }

        // The click is recorded under the event name onAdVideoBarClick, while the callback
        // receives onAdClicked.
        AdBean adBean = new AdBean(adId, "interaction", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000,owner.interstitialEcpm);
        Task.callInBackground(() -> reportClick(adBean));


    }

    @Override
    public void a() {
        HsLogUtil.d("topon - 插屏 - 加载");

        if (owner.interstitialCallback != null) {
            // Load success is forwarded as onNativeAdLoad with a new AdConfig.
            owner.interstitialCallback.onNativeAdLoad(new AdConfig());
        }

    }

    /**
     * Returns null only to fit the Callable that Task.callInBackground takes.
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
