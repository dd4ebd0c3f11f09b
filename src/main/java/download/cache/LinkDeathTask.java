/*
 * Finishes connecting to the remote cache: it registers the owner's serviceBinder with the
 * service, swaps in a local SqlDownloadCache if that registration throws, then always releases
 * connectLatch and attaches a BinderDeathRecipient to the binder. The whole sequence runs while
 * holding this task's monitor.
 */
package download.cache;

import android.os.IBinder;
import android.util.Log;

import com.sdk.android.lib.downloader.logger.Logger;

public class LinkDeathTask implements Runnable {
    public final DefaultDownloadCache owner;
    public final IBinder binder;

    @Override
    public void run() {
        synchronized (this) {
            try {
                if (owner.serviceBinder != null && owner.service != null) {
                    owner.service.registerCallback(owner.serviceBinder);
                }
            } catch (Throwable throwable) {
                if (Logger.logLevel <= Log.ERROR) {
                    Log.e(Logger.tag("SqlDownloadCacheAidlWra"), "onServiceConnected fail", throwable);
                }
                if (owner.holder != null) {
                    owner.holder.cacheHolder.downloadCache = new SqlDownloadCache(false);
                    Log.e("DefaultDownloadCache", "rebind error,use backup sqlDownloadCache");
                }
            } finally {
                // Counting down in finally releases the wait in ConnectTimeoutTask whether
                // registration worked or not.
                owner.connectLatch.countDown();
                try {
                    // A linkToDeath failure is ignored, leaving no death notice for this binder.
                    binder.linkToDeath(new BinderDeathRecipient(this), 0);
                } catch (Throwable ignored) {
                    //ignore
                }
            }
        }
    }

    public LinkDeathTask(DefaultDownloadCache owner, IBinder binder) {
        this.owner = owner;
        this.binder = binder;
    }
}
