/*
 * Holds one offer's identity, display data and download progress, plus a status code that
 * markStarted, cancel and markFailed change and isFinished reads.
 */
package app.download;

import android.graphics.Bitmap;

public final class DownloadOffer {
    public static final class DownloadStatus {
        public static final int STATE_IDLE = 1;
        public static final int STATE_STARTED = 2;
        public static final int STATE_FINISHED = 3;
        public static final int STATE_FAILED = 4;
    }

    /**
     * key is the entry under which the offer sits in the manager's pending, running and finished
     * maps.
     */
    public String key;
    /**
     * Volatile so status changes made on a worker thread are seen by readers on other threads. It
     * starts at STATE_IDLE.
     */
    public volatile int status = DownloadStatus.STATE_IDLE;
    public String packageName;
    public String name;
    public String title;
    public Bitmap icon;
    public String sourceId;
    public String offerId;
    public String clickId;
    public long totalSize;
    public long speed;
    public long downloadedSize;
    public long durationMillis;

    public final boolean isFinished() {
        return this.status == DownloadStatus.STATE_FINISHED;
    }

    public final void markStarted() {
        this.status = DownloadStatus.STATE_STARTED;
    }

    /**
     * Cancelling returns the status to STATE_IDLE, since there is no separate cancelled state.
     */
    public final void cancel() {
        this.status = DownloadStatus.STATE_IDLE;
    }

    public final void markFailed() {
        this.status = DownloadStatus.STATE_FAILED;
    }
}
