/*
 * Handles the result of loading a reward video ad. On load it stores the ad in
 * adDisplayManager.rewardAd, attaches a RewardInteractionListener for playback and a
 * RewardDownloadListener for app downloads, and then tells the optional callback. The
 * reward-loaded flag is set only once the video is cached. A load error or a null ad clears that
 * flag, and an error also stores true under "enableDisplaySplash".
 */
package ads.display;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    public final AdConfig adConfig;
    public final AdDisplayManager adDisplayManager;
    public final RewardVideoAdCallBack rewardVideoAdCallBack;

    // 加载失败监听回调
    @Override
    public void onError(int code, String message) {
        SPUtils.getInstance().put("enableDisplaySplash", true);
        HsLogUtil.d("激励视频广告错误 code= " + code + "  msg=" + message);
        AdDisplayManager.setRewardLoaded(adDisplayManager, false);
    }

    // 视频广告加载回调
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        HsLogUtil.d("激励视频广告加載");

        // A null ad returns before rewardAd is written, so any ad stored by an earlier load stays
        // in the manager.
        if (ad == null) {
            AdDisplayManager.setRewardLoaded(adDisplayManager, false);
            HsLogUtil.d("ad ==== null");
            return;
        }
        adDisplayManager.rewardAd = ad;
        if (ad == null) {
            HsLogUtil.d("mttRewardVideoAd ==== null ");
        } else {
            ad.setRewardAdInteractionListener(new RewardInteractionListener(adDisplayManager, rewardVideoAdCallBack, adConfig));
        }
        // Both listeners get the same manager, callback and config, so playback and download
        // events act on the state that this load set up.
        TTRewardVideoAd rewardAd = adDisplayManager.rewardAd;
        if (rewardAd == null) {
            HsLogUtil.d("mttRewardVideoAd == null");
        } else {
            rewardAd.setDownloadListener(new RewardDownloadListener(adDisplayManager, rewardVideoAdCallBack, adConfig));
        }
        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onRewardVideoAdLoad(adConfig);
        }
    }

    // 激励视频广告缓存回调
    @Override
    public void onRewardVideoCached() {
        HsLogUtil.d("激励视频广告缓存");

        // A load on its own does not mark the ad ready; readiness waits for this cache event.
        AdDisplayManager.setRewardLoaded(adDisplayManager, true);
        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onRewardVideoCached(adConfig);
        }
    }

    public RewardVideoLoadListener(AdDisplayManager mgr, RewardVideoAdCallBack callBack, AdConfig config) {
        this.adDisplayManager = mgr;
        this.rewardVideoAdCallBack = callBack;
        this.adConfig = config;
    }
}
