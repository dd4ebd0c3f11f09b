// Stand-in for the ad SDK's download status listener interface.
package adsdk.download;

public interface DownloadStatusListener {
    void onInstalled(String packageName, String tag);

    void onDownloadActive(long total, long current, String packageName, String tag);

    void onDownloadFinished(long total, String packageName, String tag);

    void onDownloadPaused(long total, long current, String packageName, String tag);

    void onDownloadFailed(long total, long current, String packageName, String tag);

    void onDownloadStarted(long total, long current, String packageName, String tag);
}
