/*
 * Logs each app-download event for a banner ad and acts on only two of them. A failed download
 * clears the banner-ready flag on the shared AdDisplayManager. The idle event passes the stored
 * AdConfig to the host's BannerAdCallBack when one was supplied.
 */
package ads.display;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

public class BannerDownloadListener implements TTAppDownloadListener {
    public final AdConfig adConfig;
    public final AdDisplayManager manager;
    public final BannerAdCallBack bannerAdCallBack;

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载中");
    }
    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载失败" + " msg=" + fileName + "   msg2=" + appName);
        // A failed banner download clears the manager's banner-ready state.
        AdDisplayManager.setBannerReady(manager, false);
    }
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载完成");
    }
    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        HsLogUtil.d("banner广告下载暂停");
    }
    @Override
    public void onIdle() {
        HsLogUtil.d("banner广告开始下载");
        // The callback is optional, so a null one is skipped and the idle event still logs without
        // failing.
        if (bannerAdCallBack != null) {
            bannerAdCallBack.onIdle(adConfig);
        }
    }
    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("banner广告转载完成");
    }

    /**
     * The callback may be null, since onIdle checks it, while the manager is handed to
     * AdDisplayManager.setBannerReady on a failed download.
     */
    public BannerDownloadListener(AdDisplayManager mgr, BannerAdCallBack callBack, AdConfig config) {
        this.manager = mgr;
        this.bannerAdCallBack = callBack;
        this.adConfig = config;
    }
}
