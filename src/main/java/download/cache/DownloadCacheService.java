/*
 * Runs the load away from the binder thread. init starts a new thread that builds two empty
 * SparseArrays and passes them, with a service-side SqlDownloadCache, to DbLoadTask. A LoadResult
 * over the same arrays is its callback. When DbLoadTask reports ready, LoadResult copies both
 * arrays into HashMaps and passes them to the callback registered last. onCreate sets
 * SqlDownloadCache.appContext first, because prepare opens nothing without it.
 */
package download.cache;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import com.sdk.android.lib.downloader.impl.CacheReadyCallback;

import java.util.HashMap;
import java.util.Map;

import app.download.DownloadCallback;

/**
 * Serves the download records to DefaultDownloadCache: init() loads the downloader table on a worker
 * through DbLoadTask and hands the result to the registered callback.
 */
public class DownloadCacheService extends Service {
    volatile ICacheLoadCallback callback;

    private final IDownloadCacheService.Stub binder = new IDownloadCacheService.Stub() {
        @Override
        public void registerCallback(ICacheLoadCallback cb) {
            callback = cb;
        }

        @Override
        public void init() {
            new Thread(() -> {
                SparseArray infoMap = new SparseArray();
                SparseArray tempMap = new SparseArray();
                new DbLoadTask(new SqlDownloadCache(true), infoMap, tempMap, new LoadResult(infoMap, tempMap)).run();
            }, "download-cache-load").start();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        SqlDownloadCache.appContext = getApplicationContext();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Passes the loaded maps to the registered callback once DbLoadTask signals ready. */
    class LoadResult implements DownloadCallback, CacheReadyCallback {
        final SparseArray infoMap;
        final SparseArray tempMap;

        LoadResult(SparseArray infoMap, SparseArray tempMap) {
            this.infoMap = infoMap;
            this.tempMap = tempMap;
        }

        @Override
        public void onReady() {
            // A result that is ready before registerCallback has been called is dropped, not
            // queued.
            ICacheLoadCallback cb = callback;
            if (cb == null) {
                return;
            }
            try {
                cb.onLoaded(toMap(infoMap), toMap(tempMap));
            } catch (Throwable e) {
                Log.e(SqlDownloadCache.TAG, "onLoaded failed", e);
            }
        }
    }

    static Map<Integer, Object> toMap(SparseArray array) {
        Map<Integer, Object> map = new HashMap<>();
        // Copies by index so each key keeps its value; an empty array gives an empty map.
        for (int i = 0; i < array.size(); i++) {
            map.put(array.keyAt(i), array.valueAt(i));
        }
        return map;
    }
}
