/*
 * Turns download engine callbacks into Runnables posted to the main executor from AdExecutors.
 * Each task gets this listener so it can reach the shared DownloadManager. Success and failure are
 * also logged under the manager's tag before the task is posted.
 */
package app.download;

import android.util.Log;
import app.lorveno.AdExecutors;

public final class DownloadListener implements DownloadEngine.Callback {
    /**
     * Read by the posted tasks to reach the manager's context and offer maps.
     */
    public final DownloadManager manager;

    public DownloadListener(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(DownloadOffer info, long cost) {
        Log.i(DownloadManager.TAG, "onSuccess: " + info.name);
        AdExecutors.getMain().post(new DownloadCompleteTask(this, info, cost));
    }

    @Override
    public void onUpdate(DownloadOffer info, long current, long total) {
        AdExecutors.getMain().post(new DownloadUpdateTask(this, info, current, total));
    }

    @Override
    public void onAction(DownloadOffer info, long startOffset, long endOffset, int action) {
        // DownloadTask treats action 2 as pause and 3 as stop, and passes the offsets on to the
        // notification update.
        AdExecutors.getMain().post(new DownloadTask(this, info, action, startOffset, endOffset));
    }

    @Override
    public void onFail(DownloadOffer info, String msg) {
        Log.e(DownloadManager.TAG, "(" + info.name + ") download fail: " + msg);
        AdExecutors.getMain().post(new DownloadFailTask(this, info, msg));
    }

    @Override
    public void onStartBefore(DownloadOffer info, long startOffset, long endOffset) {
        // Runs before a transfer starts, carrying the range it will cover.
        AdExecutors.getMain().post(new DownloadProgressTask(this, startOffset, endOffset, info));
    }

}
