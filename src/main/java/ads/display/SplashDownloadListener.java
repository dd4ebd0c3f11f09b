/*
 * Logs download stages for a splash ad that starts an app download. Only the active stage keeps
 * state, through the started flag, so its message is logged once per listener. The manager
 * argument is not kept, and idle does nothing.
 */
package ads.display;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class SplashDownloadListener implements TTAppDownloadListener {

    /**
     * Set on the first active report and never reset, so later progress reports log nothing.
     */
    public boolean started = false;

    public SplashDownloadListener(AdDisplayManager adManager) {

    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!started) {
            HsLogUtil.d("下载中。。。");
            started = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("暂停。。。");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("下载失败。。。");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        HsLogUtil.d("下载完成。。。");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        HsLogUtil.d("下载完成。。。");
    }
}
