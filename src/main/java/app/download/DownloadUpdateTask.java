package app.download;

import app.download.notify.NotificationStore;

/**
 * This only refreshes the NotificationStore entry, always with the final flag false. It sends no
 * broadcast and no report.
 */
public final class DownloadUpdateTask implements Runnable {
    public final DownloadOffer offer;
    public final long currentBytes;
    public final long totalBytes;
    public final DownloadListener owner;

    public DownloadUpdateTask(DownloadListener owner, DownloadOffer offer, long currentBytes, long totalBytes) {
        this.owner = owner;
        this.offer = offer;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public final void run() {
        NotificationStore.of(this.owner.manager.context).update(this.offer, this.currentBytes, this.totalBytes, false);
    }
}
