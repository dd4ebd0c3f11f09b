package app.download;

import app.download.notify.AdStrategy;

/**
 * This only refreshes the AdStrategy entry, always with the final flag false. It sends no
 * broadcast and no report.
 */
public final class DownloadUpdateTask implements Runnable {
    public final DownloadOffer offer;
    public final long startBytes;
    public final long endBytes;
    public final DownloadRunnable owner;

    public DownloadUpdateTask(DownloadRunnable owner, DownloadOffer offer, long startBytes, long endBytes) {
        this.owner = owner;
        this.offer = offer;
        this.startBytes = startBytes;
        this.endBytes = endBytes;
    }

    @Override
    public final void run() {
        AdStrategy.getInstance(this.owner.manager.context).update(this.offer, this.startBytes, this.endBytes, false);
    }
}
