/*
 * Finishes a successful download. It moves the offer from the pending and running maps into
 * finishedOffers and tells the manager. It then marks the notification complete, broadcasts the
 * end action to the app's own package, reports event code 2 with the elapsed time, and starts the
 * next download.
 */
package app.download;

import android.content.Intent;

import java.util.HashMap;

import app.download.notify.NotificationStore;
import app.feedback.report.stats.AdSdkUtil;

public final class DownloadCompleteTask implements Runnable {
    public final DownloadOffer offer;
    public final long elapsedMillis;
    public final DownloadListener owner;

    public DownloadCompleteTask(DownloadListener owner, DownloadOffer offer, long elapsedMillis) {
        this.owner = owner;
        this.offer = offer;
        this.elapsedMillis = elapsedMillis;
    }

    @Override
    public final void run() {
        this.owner.manager.pendingOffers.remove(this.offer.key);
        this.owner.manager.runningOffers.remove(this.offer.key);
        // finishedOffers is created lazily here, so it is null until the first completion.
        if (this.owner.manager.finishedOffers == null) {
            this.owner.manager.finishedOffers = new HashMap();
        }
        this.owner.manager.finishedOffers.put(this.offer.key, this.offer);
        this.owner.manager.onDownloaded(this.offer);
        // Passing 100 of 100 with the final flag true marks the notification complete whatever the
        // real byte counts were.
        NotificationStore.of(this.owner.manager.context).update(this.offer, 100L, 100L, true);
        Intent intent = new Intent();
        intent.setAction("action_offer_download_end");
        intent.setPackage(this.owner.manager.context.getPackageName());
        intent.putExtra("receiver_extra_offer_id", this.offer.offerId);
        intent.putExtra("receiver_extra_click_id", this.offer.clickId);
        this.owner.manager.context.sendBroadcast(intent);
        AdSdkUtil.reportEvent(this.offer.sourceId, this.offer.offerId, this.offer.title, 2, null, this.elapsedMillis, this.offer.downloadedSize);
        // scheduleNext runs last, after the offer has left the running map.
        this.owner.manager.scheduleNext();
    }
}
