/*
 * Cleans up a failed download. It removes the offer from the pending and running maps, clears its
 * notification, and reports event code 3 with the reason and zero elapsed time. It then lets the
 * manager schedule the next download, without recording the offer as finished or sending a
 * broadcast.
 */
package app.download;

import app.download.notify.NotificationStore;
import app.feedback.report.stats.AdSdkUtil;

public final class DownloadFailTask implements Runnable {
    public final DownloadOffer offer;
    public final String reason;
    public final DownloadListener owner;

    public DownloadFailTask(DownloadListener owner, DownloadOffer offer, String reason) {
        this.owner = owner;
        this.offer = offer;
        this.reason = reason;
    }

    @Override
    public final void run() {
        this.owner.manager.pendingOffers.remove(this.offer.key);
        this.owner.manager.runningOffers.remove(this.offer.key);
        NotificationStore.of(this.owner.manager.context).clear(this.offer);
        AdSdkUtil.reportEvent(this.offer.sourceId, this.offer.offerId, this.offer.title, 3, this.reason, 0, this.offer.downloadedSize);
        this.owner.manager.scheduleNext();
    }
}
