/*
 * Follows app downloads started from a full-screen video ad. It keeps the manager's downloading
 * flag in step, clearing it on idle and raising it on the first active report. It also forwards
 * idle to the game callback, logs each stage, and stores true under enableDisplaySplash in SPUtils
 * when a download fails.
 */
package ads.display;

import app.ad.AdSdkManager;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;
import com.telrotia.smallgamesdk.model.AdParameter;

public class FullScreenDownloadListener implements TTAppDownloadListener {

    public final AdDisplayManager      adManager;
    public final FullScreenVideoAdCallBack callback;
    public final AdConfig                  config;

    public FullScreenDownloadListener(AdDisplayManager adManager, FullScreenVideoAdCallBack callback, AdConfig config) {
        this.adManager = adManager;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void onIdle() {
        // The shared flag is reset before the callback hears of the idle state.
        adManager.downloading = false;
        if (callback != null) {
            callback.onIdle(config);
        }
        HsLogUtil.d("全屏广告开始下载");
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

        HsLogUtil.d("全屏广告下载中");
        // Only the first active report after idle changes the flag. Later progress reports find it
        // already true.
        if (!adManager.downloading) {
            adManager.downloading = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        // The pause is logged only when AdSdkManager holds an adParameter. Nothing else here uses
        // that value.
        AdParameter adParameter = AdSdkManager.getInstance().adParameter;
        if (adParameter == null) return;

        HsLogUtil.d("全屏广告下载暂停");

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("全屏广告下载失败");
        // A failed download stores true under the same key that the show callbacks set to false.
        SPUtils.getInstance().put("enableDisplaySplash", true);

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("全屏广告下載完成");

    }

    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("全屏广告转载完成");
    }
}
