/*
 * Keeps DownloadManager.downloadBinder in step with the bound download service: it is set on
 * connect and cleared on disconnect.
 */
package app.download;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.anythink.china.common.service.ApkDownloadService;

public final class DownloadServiceConnection implements ServiceConnection {
    public final DownloadManager owner;

    public DownloadServiceConnection(DownloadManager downloadManager) {
        owner = downloadManager;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast expects an ApkDownloadService.a_2 binder; any other binder type throws
        // ClassCastException here.
        owner.downloadBinder = (ApkDownloadService.a_2) iBinder;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        owner.downloadBinder = null;
    }
}
