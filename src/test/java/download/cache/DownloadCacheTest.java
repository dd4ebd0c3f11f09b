/*
 * Checks the cache tasks against a real SQLite table under Robolectric. seed opens a fresh
 * database and inserts six rows, each of which triggers one load rule. query and keys turn the
 * table and the loaded maps into comma strings for compact assertions. The tests cover the local
 * load, the write and delete tasks, loading through DownloadCacheService with fallback after
 * binder death, and failed registration with a connection timeout. setUp and tearDown reset the
 * statics the cache keeps (database, appContext, bound, idGenerator) so that each test starts with
 * no open database.
 */
package download.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.sdk.android.lib.downloader.component.DownloadComponents;
import com.sdk.android.lib.downloader.impl.CacheRebindListener;
import com.sdk.android.lib.downloader.impl.DownloadIdGenerator;
import com.sdk.android.lib.downloader.model.DownloadInfo;
import com.sdk.android.lib.downloader.model.DownloadKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadCacheTest {
    /**
     * Captured once so tearDown can restore the static generator that setUp replaces for every
     * test.
     */
    private static final DownloadIdGenerator DEFAULT_IDS = DownloadComponents.idGenerator;
    private Application app;
    private String dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The cache keeps its database, context and bound flag in statics, so each test clears
        // them first.
        SqlDownloadCache.database = null;
        SqlDownloadCache.appContext = app;
        DefaultDownloadCache.bound = false;
        // the id of a download is the number at the end of its url
        DownloadComponents.idGenerator = (url, path) -> Integer.parseInt(url.substring(url.lastIndexOf('/') + 1));
        dir = app.getFilesDir().getPath();
        // Only b.apk exists, so done row 7 (url u/2, which the generator above maps to id 2)
        // counts as having its file and stays in the load.
        new File(dir, "b.apk").createNewFile();
    }

    @After
    public void tearDown() {
        DownloadComponents.idGenerator = DEFAULT_IDS;
        // A test may never open a database, hence the null check; closing it lets the next setUp
        // start fresh.
        if (SqlDownloadCache.database != null) {
            SqlDownloadCache.database.close();
            SqlDownloadCache.database = null;
        }
    }

    /** Opens a new DB through InitTask and writes the rows (_id,url,save_path,name,status,cur,total,retained). */
    private SqlDownloadCache seed() {
        // InitTask runs first because it opens the static database that the inserts below write
        // to.
        SqlDownloadCache cache = new SqlDownloadCache(false);
        new InitTask(cache).run();
        Object[][] rows = {
                {1, "u/1", dir, "a.apk", 2, 50, 100, 1},   // interrupted with bytes: becomes -5
                {7, "u/2", dir, "b.apk", -3, 100, 100, 1}, // done, file there: re-keyed to 2
                {3, "u/3", "", "c.apk", -5, 0, 0, 1},      // no save path: invalid
                {4, "u/4", dir, "d.apk", 1, 0, 100, 1},    // started with no bytes: invalid
                {5, "u/5", dir, "e.apk", -2, 10, 0, 1},    // not resumable: progress reset
                {6, "u/6", dir, "f.apk", -2, 0, 100, 0}};  // not retained: left out of the maps
        for (Object[] row : rows) {
            SqlDownloadCache.database.execSQL("INSERT INTO downloader(_id,url,save_path,name,status,cur_bytes,"
                    + "total_bytes,retained) VALUES(?,?,?,?,?,?,?,?)", row);
        }
        return cache;
    }

    private static String query(String sql) {
        StringBuilder out = new StringBuilder();
        // Joins the first column of every row with commas; no rows give an empty string, which the
        // delete check relies on.
        try (Cursor c = SqlDownloadCache.database.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                out.append(out.length() == 0 ? "" : ",").append(c.getString(0));
            }
        }
        return out.toString();
    }

    private static String keys(SparseArray array) {
        StringBuilder out = new StringBuilder();
        // Keys come out in ascending order, so the expected strings list sorted ids.
        for (int i = 0; i < array.size(); i++) {
            out.append(i == 0 ? "" : ",").append(array.keyAt(i));
        }
        return out.toString();
    }

    @Test
    public void loadNormalisesStatusesDropsInvalidRowsAndSignalsReady() {
        SqlDownloadCache cache = seed();
        SparseArray<DownloadInfo> info = new SparseArray<>();
        SparseArray<Object> temp = new SparseArray<>();
        temp.put(6, "f.apk part");
        CacheExample.Ready ready = new CacheExample.Ready();

        new DbLoadTask(cache, info, temp, ready).run();

        // Rows 3 and 4 are invalid, row 6 is not retained and row 7 becomes 2, which leaves 1, 2
        // and 5.
        assertEquals("1,2,5", keys(info));
        assertEquals(-5, info.get(1).getStatus());
        assertEquals(-3, info.get(2).getStatus());
        assertEquals(0, info.get(5).curBytes);
        // temp held an entry for 6, whose row is not retained, and the load leaves temp empty.
        assertEquals(0, temp.size());
        assertEquals(1, ready.calls.get());
        assertTrue(cache.ready);
        assertEquals(info, cache.infoMap);
        // The table is rewritten too: row 1 keeps its new status -5, row 7 now sits under _id 2,
        // invalid rows 3 and 4 are gone, and unretained row 6 stays.
        assertEquals("1:-5,2:-3,5:-2,6:-2", query("SELECT _id||':'||status FROM downloader ORDER BY _id"));
    }

    @Test
    public void savesAndUpdatesReachTheTable() {
        SqlDownloadCache cache = seed();
        String row1 = "SELECT status||'|'||flag||'|'||count||'|'||time FROM downloader WHERE _id=1";
        // BindTimeTask takes id, status and time; the seeded row has no flag or count, so both
        // read 0.
        new BindTimeTask(cache, 1, -2, 1234L).run();
        assertEquals("-2|0|0|1234", query(row1));
        // The argument order is id, status, flag, time, and the count stays 0.
        new BindFourIntsTask(cache, 1, -4, 5, 99L).run();
        assertEquals("-4|5|0|99", query(row1));
        // The arguments are id, status, flag and count, so the time keeps the 99 set by the
        // previous task.
        new BindFiveIntsTask(cache, 1, -2, 6, 3).run();
        assertEquals("-2|6|3|99", query(row1));

        DownloadKey key = new DownloadKey();
        key.id = 9;
        key.url = "u/9";
        key.savePath = dir;
        key.name = "i.apk";
        new BindInfoTask(cache, key).run();
        DownloadInfo info;
        try (Cursor c = SqlDownloadCache.database.rawQuery("SELECT * FROM downloader WHERE _id=9", null)) {
            assertTrue(c.moveToFirst());
            // Built from the cursor so that SaveInfoTask gets a complete record in which only name
            // and cur_bytes change.
            info = new DownloadInfo(c);
        }
        info.name = "j.apk";
        info.curBytes = 40;
        new SaveInfoTask(cache, info).run();
        // The url and retained flag survive the save, and the changed name and bytes reach the
        // row.
        assertEquals("u/9|j.apk|40|1", query("SELECT url||'|'||name||'|'||cur_bytes||'|'||retained FROM downloader WHERE _id=9"));

        ContentValues values = new ContentValues();
        values.put("status", -3);
        new UpdateRowTask(cache, 9, values).run();
        assertEquals("-3", query("SELECT status FROM downloader WHERE _id=9"));
        // BindIntTask with only an id deletes the row, so the query returns nothing.
        new BindIntTask(cache, 9).run();
        assertEquals("", query("SELECT _id FROM downloader WHERE _id=9"));
    }

    @Test
    public void remoteCacheLoadsThroughServiceAndFallsBackWhenBinderDies() throws Exception {
        seed();
        IBinder binder = Robolectric.setupService(DownloadCacheService.class).onBind(new Intent());
        DefaultDownloadCache remote = CacheExample.bind(app, binder);
        // A zero count means the connection arrived within the 5 s wait in bind.
        assertEquals(0, remote.connectLatch.getCount());
        assertTrue(DefaultDownloadCache.bound);

        SparseArray<DownloadInfo> info = new SparseArray<>();
        CacheExample.Ready ready = new CacheExample.Ready();
        new ConnectTimeoutTask(remote, info, new SparseArray(), ready).run();
        assertTrue(ready.await(5, TimeUnit.SECONDS));
        // Loaded through the service, the map matches the local load: keys 1, 2 and 5, with row 1
        // at -5.
        assertEquals("1,2,5", keys(info));
        assertEquals(-5, info.get(1).getStatus());

        // the service is gone for good: the rebind fails and the holder gets a local cache 2 s later
        shadowOf(app).setThrowInBindService(new SecurityException("service gone"));
        new BinderDeathRecipient(new LinkDeathTask(remote, binder)).binderDied();
        // Binder death clears bound at once, and the holder has no cache until the delayed
        // fallback runs.
        assertFalse(DefaultDownloadCache.bound);
        assertEquals(null, remote.holder.cacheHolder.downloadCache);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(remote.holder.cacheHolder.downloadCache instanceof SqlDownloadCache);
    }

    @Test
    public void failedRegistrationUsesLocalCacheAndUnreachableServiceTimesOut() {
        // Makes the constructor's bindService fail, so this cache never connects through the
        // shadow.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, DownloadCacheService.class));
        DefaultDownloadCache remote = new DefaultDownloadCache(app);
        remote.holder = new CacheRebindListener();
        // registerCallback throws RemoteException, which is the failure LinkDeathTask meets below.
        remote.service = new IDownloadCacheService.Stub() {
            @Override
            public void registerCallback(ICacheLoadCallback callback) throws RemoteException {
                throw new RemoteException("service gone");
            }

            @Override
            public void init() {
            }
        };
        // With registration failing, LinkDeathTask installs a local SqlDownloadCache at once, with
        // no 2 s delay, and opens connectLatch.
        new LinkDeathTask(remote, new Binder()).run();
        assertTrue(remote.holder.cacheHolder.downloadCache instanceof SqlDownloadCache);
        assertEquals(0, remote.connectLatch.getCount());

        // never connected: after the 5 s wait the task signals ready itself, with empty maps
        DefaultDownloadCache unbound = new DefaultDownloadCache(app);
        SparseArray<DownloadInfo> info = new SparseArray<>();
        CacheExample.Ready ready = new CacheExample.Ready();
        // run returns only after the wait, so the call count and the empty map can be asserted
        // directly without awaiting.
        new ConnectTimeoutTask(unbound, info, new SparseArray(), ready).run();
        assertEquals(1, ready.calls.get());
        assertEquals(0, info.size());
    }
}
