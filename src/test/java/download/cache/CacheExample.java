/*
 * Runs the download cache end to end as console output. run builds a local SqlDownloadCache,
 * writes rows through its tasks and reads them back with DbLoadTask. It then reads the same table
 * through a DefaultDownloadCache that bind connects to DownloadCacheService, and finally kills
 * that binder. bind and run idle Robolectric's main looper by hand, because the service connection
 * and the delayed fallback are delivered there. SqlDownloadCache.appContext is static and is set
 * before the first cache is built; both loaders signal a Ready.
 */
package download.cache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.util.SparseArray;

import com.sdk.android.lib.downloader.impl.CacheReadyCallback;
import com.sdk.android.lib.downloader.impl.CacheRebindListener;
import com.sdk.android.lib.downloader.model.DownloadInfo;
import com.sdk.android.lib.downloader.model.DownloadKey;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.DownloadCallback;

/**
 * The console's "example cache": writes three downloads through the cache's tasks, loads them
 * (DbLoadTask), loads them again through DownloadCacheService (DefaultDownloadCache and
 * ConnectTimeoutTask), then lets the service's binder die so the holder falls back to a local
 * SqlDownloadCache. Call it on the main looper's thread under Robolectric.
 */
public class CacheExample {

    /** What a loader signals: a DownloadCallback for its constructor, a CacheReadyCallback when ready. */
    public static class Ready extends CountDownLatch implements DownloadCallback, CacheReadyCallback {
        /**
         * Counts onReady calls, so a caller can tell a single signal from several; the latch
         * itself opens on the first call and ignores later ones.
         */
        public final AtomicInteger calls = new AtomicInteger();

        public Ready() {
            super(1);
        }

        @Override
        public void onReady() {
            calls.incrementAndGet();
            countDown();
        }
    }

    public static void run(Context context) throws InterruptedException {
        Application app = (Application) context.getApplicationContext();
        // Static and shared by every SqlDownloadCache, so it is set before the cache below is
        // created.
        SqlDownloadCache.appContext = app;
        SqlDownloadCache cache = new SqlDownloadCache(false);
        // Runs before any other task, so the table exists before the bind and update tasks write
        // to it.
        new InitTask(cache).run();
        String dir = app.getFilesDir().getPath();
        new BindInfoTask(cache, key(1, dir, "game.apk")).run();
        ContentValues progress = new ContentValues();
        progress.put("status", 2);
        progress.put("cur_bytes", 512);
        progress.put("total_bytes", 1024);
        // Row 1 gets status 2 with 512 of 1024 bytes; on load, an interrupted row that has bytes
        // comes back as status -5.
        new UpdateRowTask(cache, 1, progress).run();
        new BindInfoTask(cache, key(2, dir, "video.apk")).run();
        // Arguments are id, status, flag and time, so row 2 gets status 1 with no bytes, which the
        // load treats as invalid.
        new BindFourIntsTask(cache, 2, 1, 0, System.currentTimeMillis()).run();
        new BindInfoTask(cache, key(3, dir, null)).run();
        System.out.println("cache: wrote 1 game.apk (running, 512/1024 bytes), 2 video.apk (started, no bytes), 3 (no name)");

        SparseArray<DownloadInfo> local = new SparseArray<>();
        // The task runs synchronously on this thread, so local is filled when run returns; the raw
        // SparseArray is the temp map, and this Ready is never awaited.
        new DbLoadTask(cache, local, new SparseArray(), new Ready()).run();
        print("local load (2 and 3 dropped as invalid, 1 re-keyed by the id generator)", local);

        // Creates the service and takes the binder it would hand a client, so bind can register it
        // with the shadow application.
        IBinder binder = Robolectric.setupService(DownloadCacheService.class).onBind(new Intent());
        DefaultDownloadCache remote = bind(app, binder);
        SparseArray<DownloadInfo> loaded = new SparseArray<>();
        Ready ready = new Ready();
        new ConnectTimeoutTask(remote, loaded, new SparseArray(), ready).run();
        // The result of the wait is ignored: after 5 s the print shows whatever loaded holds by
        // then.
        ready.await(5, TimeUnit.SECONDS);
        print("service load (bound=" + DefaultDownloadCache.bound + ")", loaded);

        // Makes the rebind after binder death fail, so the holder has to fall back to a local
        // cache.
        shadowOf(app).setThrowInBindService(new SecurityException("cache service gone"));
        new BinderDeathRecipient(new LinkDeathTask(remote, binder)).binderDied();
        // The fallback is posted with a delay; idling 2 s of main-looper time runs it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Cleared so that later binds in the same application succeed again.
        shadowOf(app).setThrowInBindService(null);
        Object fallback = remote.holder.cacheHolder.downloadCache;
        System.out.println("cache: binder died, bound=" + DefaultDownloadCache.bound + ", holder now uses "
                + (fallback instanceof SqlDownloadCache ? "a local SqlDownloadCache" : fallback));
    }

    /**
     * A DefaultDownloadCache bound to DownloadCacheService, whose binder the host hands out, with a
     * holder to fall back in; waits for the connection (5 s at most).
     */
    public static DefaultDownloadCache bind(Application app, IBinder binder) throws InterruptedException {
        // Maps the service intent to this binder, so the bindService issued by the
        // DefaultDownloadCache constructor connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadCacheService.class),
                new ComponentName(app, DownloadCacheService.class), binder);
        DefaultDownloadCache remote = new DefaultDownloadCache(app);
        // Set before the looper is idled below, which is where the connection callback runs.
        remote.holder = new CacheRebindListener();
        long deadline = System.currentTimeMillis() + 5000;
        // The connection is delivered on the main looper, so each pass idles it and then waits 20
        // ms. On timeout the cache is returned unconnected, and callers check connectLatch
        // themselves.
        while (remote.connectLatch.getCount() > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            remote.connectLatch.await(20, TimeUnit.MILLISECONDS);
        }
        return remote;
    }

    private static DownloadKey key(int id, String dir, String name) {
        DownloadKey key = new DownloadKey();
        key.id = id;
        // The url ends in the id, for example download/3, and the save path is the app's files
        // directory.
        key.url = "download/" + id;
        key.savePath = dir;
        key.name = name;
        return key;
    }

    private static void print(String title, SparseArray<DownloadInfo> records) {
        System.out.println("cache: " + title + ": " + records.size() + " record(s)");
        // SparseArray iterates in ascending key order, so records print sorted by id.
        for (int i = 0; i < records.size(); i++) {
            DownloadInfo info = records.valueAt(i);
            System.out.println("cache:   id=" + info.getId() + " " + info.name + " status=" + info.getStatus()
                    + " " + info.curBytes + "/" + info.totalBytes + " bytes");
        }
    }
}
