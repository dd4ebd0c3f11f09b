/*
 * Runnable that shows one stored message as a short toast, using the context held by its
 * DownloadManager.
 */
package app.download;

import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    public final DownloadManager owner;
    public final String message;

    public ShowToastRunnable(DownloadManager downloadManager, String message) {
        owner = downloadManager;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.context, message, Toast.LENGTH_SHORT).show();
    }
}
