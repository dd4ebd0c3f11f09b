package app.download;

import app.download.notify.NotificationStore;

/**
 * This only refreshes the NotificationStore entry, always with the final flag false. It sends no
 * broadcast and no report.
 */
public final class DownloadUpdateTask implements Runnable {
    public final DownloadOffer offer;
    public final long startBytes;
    public final long endBytes;
    public final DownloadListener owner;

    public DownloadUpdateTask(DownloadListener owner, DownloadOffer offer, long startBytes, long endBytes) {
        this.owner = owner;
        this.offer = offer;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    @Override
    public final void run() {
        NotificationStore.of(this.owner.manager.context).update(this.offer, this.startBytes, this.endBytes, false);
    }
}
