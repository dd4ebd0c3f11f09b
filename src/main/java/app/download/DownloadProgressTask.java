/*
 * Announces that a download has started. When startBytes is below endBytes, it sends a progress
 * message through the manager and replaces the offer's notification with a fresh, non-final one.
 * In every case it then broadcasts the start action to the app's own package and reports event
 * code 1, with endBytes as the size.
 */
package app.download;

import android.content.Intent;

import app.download.notify.NotificationStore;
import app.feedback.report.stats.AdSdkUtil;

public final class DownloadProgressTask implements Runnable {
    public final DownloadOffer offer;
    public final long startBytes;
    public final long endBytes;
    public final DownloadListener owner;

    public DownloadProgressTask(DownloadListener owner, long startBytes, long endBytes, DownloadOffer offer) {
        this.owner = owner;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
        this.offer = offer;
    }

    @Override
    public final void run() {
        if (this.startBytes < this.endBytes) {
            DownloadManager.notifyProgress(this.owner.manager, "正在下载： " + this.offer.name);
            // Clearing first drops any earlier notification for this offer before the new one is
            // posted.
            NotificationStore.of(this.owner.manager.context).clear(this.offer);
            NotificationStore.of(this.owner.manager.context).update(this.offer, this.startBytes, this.endBytes, false);
        }
        Intent intent = new Intent();
        intent.setAction("action_offer_download_start");
        intent.setPackage(this.owner.manager.context.getPackageName());
        intent.putExtra("receiver_extra_offer_id", this.offer.offerId);
        intent.putExtra("receiver_extra_click_id", this.offer.clickId);
        this.owner.manager.context.sendBroadcast(intent);
        AdSdkUtil.reportEvent(this.offer.sourceId, this.offer.offerId, this.offer.title, 1, null, 0, this.endBytes);
    }
}
