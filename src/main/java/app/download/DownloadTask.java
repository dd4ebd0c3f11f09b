/*
 * Runs on the main thread after an engine action callback. It drops the offer from the manager's
 * running map, clears its notification, and then acts on the action code.
 */
package app.download;

import android.util.Log;
import app.download.notify.NotificationStore;

public final class DownloadTask implements Runnable {
    public final int action;
    public final DownloadOffer info;
    public final long startOffset;
    public final long endOffset;
    public final DownloadListener listener;

    public DownloadTask(DownloadListener listener, DownloadOffer info, int action, long startOffset, long endOffset) {
        this.listener = listener;
        this.info = info;
        this.action = action;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void run() {
        // The offer is removed for every action code, so codes other than 2 or 3 only remove it
        // and clear the notification.
        listener.manager.runningOffers.remove(info.key);
        NotificationStore.of(listener.manager.context).clear(info);
        // 2 = pause, 3 = stop
        if (action == 2) {
            Log.e(DownloadManager.TAG, "(" + info.name + ") pause download");
            // Re-posts a notification with the paused range right after the clear above, so the
            // paused download stays visible.
            NotificationStore.of(listener.manager.context).update(info, startOffset, endOffset, false);
            // Pausing one offer pauses every download the manager holds.
            listener.manager.pauseAll();
        } else if (action == 3) {
            Log.e(DownloadManager.TAG, "(" + info.name + ") stop download");
        }
    }
}
