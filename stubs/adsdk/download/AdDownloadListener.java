// Stand-in for the ad SDK's developer-facing download listener: the status events with the ad's info.
package adsdk.download;

import app.ad.model.AdInfo;

public interface AdDownloadListener {
    void onInstalled(AdInfo info, String packageName, String tag);

    void onDownloadActive(AdInfo info, long total, long current, String packageName, String tag);

    void onDownloadFinished(AdInfo info, long total, String packageName, String tag);

    void onDownloadPaused(AdInfo info, long total, long current, String packageName, String tag);

    void onDownloadFailed(AdInfo info, long total, long current, String packageName, String tag);

    void onDownloadStarted(AdInfo info, long total, long current, String packageName, String tag);
}
