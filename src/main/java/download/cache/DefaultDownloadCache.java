/*
 * Binding starts in the constructor: it keeps the application context, gives it to
 * SqlDownloadCache and asks bindService for DownloadCacheService. When the connection arrives,
 * service is set, the shared bound flag is raised, and LinkDeathTask starts on its own thread with
 * the binder. A disconnect clears the flag and service again. Load results come back through
 * serviceBinder, which forwards each one to the callback that setCacheLoadCallback stored last.
 */
package download.cache;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.sdk.android.lib.downloader.impl.CacheRebindListener;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;

/**
 * The app side of the download cache: binds DownloadCacheService, registers serviceBinder with it
 * (LinkDeathTask) and loads through it (ConnectTimeoutTask). When the binding fails or dies, holder
 * gets a local SqlDownloadCache instead.
 */
public class DefaultDownloadCache {
    /**
     * Static, so every instance in the process shares one flag; volatile so a write on one thread
     * is seen on the others.
     */
    static volatile boolean bound;

    public final Context context;
    public CacheRebindListener holder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable reconnectTask = new RebindFallbackTask(this);
    public final CountDownLatch connectLatch = new CountDownLatch(1);
    public Future<?> timeoutFuture;
    public volatile IDownloadCacheService service;
    private volatile ICacheLoadCallback cacheLoadCallback;

    /** Registered with the service; passes each result to the callback set last. */
    public final ICacheLoadCallback serviceBinder = new ICacheLoadCallback.Stub() {
        @Override
        public void onLoaded(Map infoMap, Map tempMap) throws RemoteException {
            // Read once into a local so a concurrent setCacheLoadCallback cannot swap it between
            // the null check and the call; when no callback is set, the result is dropped.
            ICacheLoadCallback callback = cacheLoadCallback;
            if (callback != null) {
                callback.onLoaded(infoMap, tempMap);
            }
        }
    };

    final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // A null binder leaves service unset and bound unchanged.
            if (binder == null) {
                return;
            }
            service = IDownloadCacheService.Stub.asInterface(binder);
            setBound(true);
            new Thread(new LinkDeathTask(DefaultDownloadCache.this, binder), "download-cache-link").start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            setBound(false);
            service = null;
        }
    };

    public DefaultDownloadCache(Context context) {
        // Kept as the application context so the binding does not hold on to an activity that was
        // passed in.
        this.context = context.getApplicationContext();
        SqlDownloadCache.appContext = this.context;
        tryRebind(this);
    }

    static void setBound(boolean value) {
        bound = value;
    }

    /** Binds DownloadCacheService; false when the binding cannot be made. */
    static boolean tryRebind(DefaultDownloadCache cache) {
        try {
            // BIND_AUTO_CREATE starts the service if needed. An exception from bindService is
            // logged and reported as false instead of escaping the constructor.
            return cache.context.bindService(new Intent(cache.context, DownloadCacheService.class),
                    cache.connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            Log.e("DefaultDownloadCache", "bind failed", e);
            return false;
        }
    }

    public void setCacheLoadCallback(ICacheLoadCallback callback) {
        cacheLoadCallback = callback;
    }
}
