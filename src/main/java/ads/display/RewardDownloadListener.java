/*
 * Tracks the app download of a reward video ad through the shared AdDisplayManager. downloading
 * becomes true while progress events arrive and goes back to false on idle. A failed download
 * clears the reward-loaded flag and stores true under "enableDisplaySplash". The idle event also
 * goes to the optional RewardVideoAdCallBack with the stored AdConfig; the other events only log.
 */
package ads.display;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

public class RewardDownloadListener implements TTAppDownloadListener {

    public final AdConfig adConfig;
    public final AdDisplayManager adDisplayManager;
    public final RewardVideoAdCallBack rewardVideoAdCallBack;

    @Override
    public void onDownloadActive(long totalBytes, long current, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载中");
        // The check means repeated progress events write the field only once until idle resets it.
        if (!adDisplayManager.downloading) {
            adDisplayManager.downloading = true;
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long current, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载失败");
        AdDisplayManager.setRewardLoaded(adDisplayManager, false);
        SPUtils.getInstance().put("enableDisplaySplash", true);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载完成");
    }

    @Override
    public void onDownloadPaused(long totalBytes, long current, String fileName, String appName) {
        HsLogUtil.d("激励视频广告下载暂停");
    }

    @Override
    public void onIdle() {
        HsLogUtil.d("激励视频广告开始下载");
        // Resetting here lets the next progress event set the flag again.
        adDisplayManager.downloading = false;
        if (rewardVideoAdCallBack != null) {
            rewardVideoAdCallBack.onIdle(adConfig);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("激励视频广告装载");
    }

    public RewardDownloadListener(AdDisplayManager mgr, RewardVideoAdCallBack callBack, AdConfig config) {
        this.adDisplayManager = mgr;
        this.rewardVideoAdCallBack = callBack;
        this.adConfig = config;
    }
}
