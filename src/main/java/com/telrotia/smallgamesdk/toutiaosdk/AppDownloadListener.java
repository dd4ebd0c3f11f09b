/*
 * Logs the download progress of a splash ad whose interaction type is a download, and takes no
 * other action. mHasShowDownloadActive limits the progress log to one line per listener instance,
 * however often onDownloadActive fires.
 */
package com.telrotia.smallgamesdk.toutiaosdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class AppDownloadListener implements TTAppDownloadListener {

    public final TTSplashActivity activity;
    /**
     * Starts false in the constructor and turns true on the first onDownloadActive call, and
     * nothing here sets it back.
     */
    public boolean mHasShowDownloadActive;

    public AppDownloadListener(TTSplashActivity activity) {
        this.activity = activity;
        mHasShowDownloadActive = false;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // 只在第一次回调时打印
        if (!mHasShowDownloadActive) {
            HsLogUtil.d("下载中。。。");
            mHasShowDownloadActive = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("暂停。。。");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        HsLogUtil.d("开屏广告下载失败。。。");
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
