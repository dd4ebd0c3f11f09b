/*
 * Implements m from the c.a.h.b package for a rewarded video slot. Each event becomes a debug log
 * and, when owner.rewardCallback is set, a call on it that carries a fresh AdConfig. The show
 * event c(a_2) and the click event b(a_2) read the reward video id, refresh owner.rewardEcpm from
 * adStrategy.e and save an AdBean typed "rewardVideo" on a background Task. Show, close and
 * completion each write false to the shared SPUtils flag.
 */
package app.ad.infoflow;

import c.a.d.c.a_2;
import c.a.d.c.o;
import c.a.h.b.m;
import app.ad.db.AdDatabase;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;
import com.telrotia.smallgamesdk.model.AdConfig;

import bolts.Task;

public class RewardVideoAdListener implements m {

    /**
     * Shared state; rewardEcpm is written back to it.
     */
    public final  AdContext owner;
    public RewardVideoAdListener(AdContext adContext) {
        this.owner = adContext;
    }

    @Override
    public void a(o adError) {
        if (owner.rewardCallback != null) {
            // Code -1 is the only error code this listener reports.
            owner.rewardCallback.onLoadError(new AdConfig(), -1, adError.a());
        }
        HsLogUtil.d("topon - 激励 - 加载失败 -" + adError.a());
    }

    @Override
    public void a() {
        if (owner.rewardCallback != null) {
            owner.rewardCallback.onRewardVideoAdLoad(new AdConfig());
        }
        HsLogUtil.d("topon - 激励 - 加载");
    }

    /**
     * Only logs; rewardCallback is not told about this failure.
     */
    @Override
    public void a(o adError, a_2 adStrategy) {
        HsLogUtil.d("topon - 激励 - 播放失败2 - " + adError.a());
    }

    @Override
    public void c(a_2 adStrategy) {
        HsLogUtil.d("topon - 激励 - 播放开始 - ");

        if (owner.rewardCallback != null) {
            owner.rewardCallback.onAdShow(new AdConfig());
        }
        SPUtils.getInstance().put("enableDisplayToponSplash", false);


        String adId = "";
        // An empty id is used when adConfig or the reward id is null, and the record is still
        // saved.
        if (owner.adConfig != null && owner.adConfig.getReward_video_ad_id() != null) {
            adId = owner.adConfig.getReward_video_ad_id().getValue();
        }

        // A null adStrategy keeps the previous rewardEcpm in the record.
        if (adStrategy != null) {
            owner.rewardEcpm = adStrategy.e;
        }

        // The time is in whole seconds, so 7800 ms becomes 7.
        AdBean adBean = new AdBean(adId, "rewardVideo", "onAdShow", 1, System.currentTimeMillis() / 1000,owner.rewardEcpm);
        // The database write is handed to Task.callInBackground instead of running inline here.
        Task.callInBackground(() -> reportShow(adBean));

    }

    @Override
    public void b(a_2 adStrategy) {
        HsLogUtil.d("topon - 激励 - 点击");

        if (owner.rewardCallback != null) {
            owner.rewardCallback.onAdVideoBarClick(new AdConfig());
        }


        String adId = "";

        if (owner.adConfig != null && owner.adConfig.getReward_video_ad_id() != null) {
            adId = owner.adConfig.getReward_video_ad_id().getValue();
        }

        if (adStrategy != null) {
            // Click overwrites the same rewardEcpm field that show uses, so the field holds the
            // latest event's value.
            owner.rewardEcpm = adStrategy.e;
        }

        AdBean adBean = new AdBean(adId, "rewardVideo", "onAdVideoBarClick", 1, System.currentTimeMillis() / 1000,owner.rewardEcpm);
        Task.callInBackground(() -> reportClick(adBean));

    }

    @Override
    public void e(a_2 adStrategy) {
        HsLogUtil.d("topon - 激励 - 关闭");
        if (owner.rewardCallback != null) {
            owner.rewardCallback.onAdClose(new AdConfig());
        }
        // Close writes the flag too, so it is false after the ad ends even if the show event never
        // arrived.
        SPUtils.getInstance().put("enableDisplayToponSplash", false);

    }

    @Override
    public void d(a_2 adStrategy) {
        if (owner.rewardCallback != null) {
            owner.rewardCallback.onVideoComplete(new AdConfig());
        }
        // Completion clears the same flag, after the callback has run.
        SPUtils.getInstance().put("enableDisplayToponSplash", false);
        HsLogUtil.d("topon - 激励 - 播放结束");
    }

    @Override
    public void a(a_2 adStrategy) {
        HsLogUtil.d("topon - 激励 -发放奖励");
        if (owner.rewardCallback != null) {
            // Passes fixed arguments: true, 0, an empty string, 0, an empty string; nothing from
            // adStrategy reaches the callback.
            owner.rewardCallback.onRewardVerify(new AdConfig(),true,0,"",0,"");
        }
    }

    /**
     * Returns null only because Task.callInBackground takes a Callable.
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
