/*
 * Waits up to five seconds for the remote cache connection, then asks the service to init so it
 * loads data. A ResultCallback is registered first, so a load that finishes in time reaches ready
 * through onLoaded. On timeout the owner's pending timeoutFuture is cancelled and the callback is
 * told ready directly, without any loaded maps.
 */
package download.cache;

import android.os.RemoteException;
import android.util.SparseArray;

import com.sdk.android.lib.downloader.impl.CacheReadyCallback;

import java.util.concurrent.TimeUnit;

import app.download.DownloadCallback;

public class ConnectTimeoutTask implements Runnable {
    public final DefaultDownloadCache owner;
    public final SparseArray infoMap;
    public final SparseArray tempMap;
    public final DownloadCallback callback;

    @Override
    public void run() {
        // Registering before waiting ensures that results sent right after init are not missed.
        owner.setCacheLoadCallback(new ResultCallback(this));
        boolean isTimeout = false;
        try {
            // await returns false when 5000 ms pass before the latch reaches zero; if await
            // throws, isTimeout stays false.
            isTimeout = !owner.connectLatch.await(5000L, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (isTimeout && owner.timeoutFuture != null) {
            owner.timeoutFuture.cancel(true);
        }
        try {
            if (owner.service != null) {
                // init is attempted whether or not the wait timed out, as long as a service object
                // exists.
                owner.service.init();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Only the timeout path calls onReady here; in the normal path ResultCallback.onLoaded
        // does it after copying the maps.
        if (isTimeout && callback != null) {
            ((CacheReadyCallback) callback).onReady();
        }
    }

    public ConnectTimeoutTask(DefaultDownloadCache owner, SparseArray infoMap, SparseArray tempMap, DownloadCallback callback) {
        this.owner = owner;
        this.infoMap = infoMap;
        this.tempMap = tempMap;
        this.callback = callback;
    }
}
