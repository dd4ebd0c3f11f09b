/*
 * Keeps one process-wide SQLiteDatabase in a static field, opened lazily by prepare under the
 * class lock and used by every instance. init compiles the four statements up front. The bind
 * methods then reuse one compiled statement each, locking on it while they clear, bind and
 * execute, so concurrent writers cannot mix their bindings. After loading, restore applies the
 * deletions and rewrites in one transaction, and finish keeps the resulting maps on the instance.
 */
package download.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.SparseArray;

import com.sdk.android.lib.downloader.model.DownloadInfo;
import com.sdk.android.lib.downloader.model.DownloadKey;

import java.util.ArrayList;

/**
 * The download records in the SQLite table downloader of downloader.db. Writes go through the
 * prepared statements below; DbLoadTask loads the table. inService tells whether this instance runs
 * in DownloadCacheService (true) or is the app side's backup cache (false).
 */
public class SqlDownloadCache {
    public static final String TAG = "SqlDownloadCache";
    public static final String DB_NAME = "downloader.db";
    /** The schema: one row per download, the columns DownloadInfo reads and the binds below write. */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS downloader ("
            + "_id INTEGER PRIMARY KEY, url TEXT, save_path TEXT, name TEXT,"
            + " status INTEGER NOT NULL DEFAULT 0, cur_bytes INTEGER NOT NULL DEFAULT 0,"
            + " total_bytes INTEGER NOT NULL DEFAULT 0, flag INTEGER NOT NULL DEFAULT 0,"
            + " count INTEGER NOT NULL DEFAULT 0, time INTEGER NOT NULL DEFAULT 0,"
            + " retained INTEGER NOT NULL DEFAULT 1)";
    /**
     * OR IGNORE leaves an existing row with the same _id untouched, so bindKey on a known id
     * changes nothing.
     */
    static final String INSERT_KEY = "INSERT OR IGNORE INTO downloader(_id,url,save_path,name) VALUES(?,?,?,?)";
    /**
     * COALESCE makes a null bind mean keep the stored column: status is always written, and flag,
     * count and time only when a value is given.
     */
    static final String UPDATE_STATUS = "UPDATE downloader SET status=?, flag=COALESCE(?,flag),"
            + " count=COALESCE(?,count), time=COALESCE(?,time) WHERE _id=?";
    static final String DELETE_ROW = "DELETE FROM downloader WHERE _id=?";
    /**
     * OR REPLACE overwrites the whole row with the same _id, setting every column to the bound
     * values.
     */
    static final String INSERT_INFO = "INSERT OR REPLACE INTO downloader(_id,url,save_path,name,status,"
            + "cur_bytes,total_bytes,flag,count,time,retained) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Static, so one open database serves every instance in the process; it stays null until
     * prepare succeeds.
     */
    public static SQLiteDatabase database;
    public static Context appContext;

    public final boolean inService;
    /**
     * The statement getters dereference database, so their first use has to come after prepare has
     * opened it, as init does.
     */
    public final Statements statements = new Statements(INSERT_KEY, UPDATE_STATUS, DELETE_ROW);
    public final Statements infoStatements = new Statements(INSERT_INFO, null, null);
    /**
     * Volatile so a value set by setReady on the load thread is seen by other threads.
     */
    volatile boolean ready;
    public SparseArray infoMap;
    public SparseArray tempMap;

    public SqlDownloadCache(boolean inService) {
        this.inService = inService;
    }

    /** Opens the database and creates the table once; without a context or on failure it stays null. */
    public void prepare() {
        synchronized (SqlDownloadCache.class) {
            // Checked under the class lock so concurrent callers open the database at most once.
            if (database != null || appContext == null) {
                return;
            }
            SQLiteDatabase db = null;
            try {
                db = appContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
                db.execSQL(CREATE_TABLE);
                database = db;
            } catch (Throwable e) {
                Log.e(TAG, "open " + DB_NAME + " failed", e);
                // A database that opened but then failed CREATE TABLE is closed and not kept, so
                // database stays null.
                if (db != null) {
                    db.close();
                }
            }
        }
    }

    public void init() {
        prepare();
        // Without a database there is nothing to compile against, so init stops here.
        if (database == null) {
            return;
        }
        // Compiling all four now means later writes only bind and execute.
        statements.getInsertStatement();
        statements.getUpdateStatement();
        statements.getDeleteStatement();
        infoStatements.getInsertStatement();
    }

    public void bindKey(DownloadKey key, SQLiteStatement statement) {
        // Locks the statement rather than the cache, because each compiled statement holds one set
        // of bindings shared by every caller.
        synchronized (statement) {
            // Drops the values from the previous use so none of them carry over into this row.
            statement.clearBindings();
            statement.bindLong(1, key.id);
            bindText(statement, 2, key.url);
            bindText(statement, 3, key.savePath);
            bindText(statement, 4, key.name);
            statement.executeInsert();
        }
    }

    public void bindInfo(DownloadInfo info, SQLiteStatement statement) {
        synchronized (statement) {
            statement.clearBindings();
            statement.bindLong(1, info.getId());
            bindText(statement, 2, info.url);
            bindText(statement, 3, info.savePath);
            bindText(statement, 4, info.name);
            statement.bindLong(5, info.getStatus());
            statement.bindLong(6, info.curBytes);
            statement.bindLong(7, info.totalBytes);
            statement.bindLong(8, info.flag);
            statement.bindLong(9, info.count);
            statement.bindLong(10, info.time);
            // The retained flag is stored as 1 or 0 to fit the integer column.
            statement.bindLong(11, info.isRetained() ? 1 : 0);
            statement.executeInsert();
        }
    }

    public void bindTime(int id, int status, long time, SQLiteStatement statement) {
        // Example: bindTime(7, 3, 1000L, s) writes status 3 and time 1000 to row 7 and leaves flag
        // and count as they were stored.
        bindUpdate(id, status, null, null, time, statement);
    }

    public void bindFourInts(int id, int status, int flag, long time, SQLiteStatement statement) {
        bindUpdate(id, status, flag, null, time, statement);
    }

    public void bindFiveInts(int id, int status, int flag, int count, SQLiteStatement statement) {
        // Passes a null time, so this variant writes flag and count and keeps the stored time.
        bindUpdate(id, status, flag, count, null, statement);
    }

    /**
     * Binds only parameter 1, which fits DELETE_ROW, whose sole placeholder is _id.
     */
    public void bindIndex(int id, SQLiteStatement statement) {
        synchronized (statement) {
            statement.clearBindings();
            statement.bindLong(1, id);
            statement.executeUpdateDelete();
        }
    }

    /** Sets status and each given value of one row; a null value keeps the stored one. */
    private void bindUpdate(int id, int status, Integer flag, Integer count, Long time, SQLiteStatement statement) {
        synchronized (statement) {
            statement.clearBindings();
            statement.bindLong(1, status);
            bindNumber(statement, 2, flag);
            bindNumber(statement, 3, count);
            bindNumber(statement, 4, time);
            // The id goes last because the WHERE placeholder follows the four SET placeholders.
            statement.bindLong(5, id);
            statement.executeUpdateDelete();
        }
    }

    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * Taking Number lets one helper bind both Integer and Long; longValue widens either one
     * without loss.
     */
    private static void bindNumber(SQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    public static void onDbLoaded(SqlDownloadCache cache, ArrayList<DownloadInfo> invalid) {
        Log.i(TAG, "loaded, invalid rows: " + (invalid == null ? 0 : invalid.size()));
    }

    /**
     * Writes what loading decided, in one transaction: the invalid rows go, every entry of toUpdate
     * (keyed by its stored id) is written under its current id, its old row removed when the id
     * changed.
     */
    public void restore(ArrayList<DownloadInfo> invalid, ArrayList<Integer> invalidIds,
                        SparseArray<DownloadInfo> toUpdate, SparseArray infoMap, SparseArray tempMap) {
        if (database == null) {
            return;
        }
        // All deletes and rewrites commit together. An exception skips setTransactionSuccessful,
        // so endTransaction rolls back everything.
        database.beginTransaction();
        try {
            SQLiteStatement delete = statements.getDeleteStatement();
            for (Integer id : invalidIds) {
                bindIndex(id, delete);
            }
            for (int i = 0; i < toUpdate.size(); i++) {
                int oldId = toUpdate.keyAt(i);
                DownloadInfo info = toUpdate.valueAt(i);
                // contains compares with equals, so an entry that matches an invalid one is
                // skipped rather than written back.
                if (invalid.contains(info)) {
                    continue;
                }
                // Example: an entry stored under key 5 whose id is now 9 deletes row 5 and then
                // writes row 9, so the download is not left under both ids.
                if (info.getId() != oldId) {
                    bindIndex(oldId, delete);
                }
                bindInfo(info, infoStatements.getInsertStatement());
            }
            database.setTransactionSuccessful();
        } catch (Throwable e) {
            Log.e(TAG, "restore failed", e);
        } finally {
            database.endTransaction();
        }
    }

    public static void setReady(SqlDownloadCache cache, boolean ready) {
        cache.ready = ready;
    }

    /**
     * Keeps references to the loaded maps on this instance.
     */
    public void finish(SparseArray infoMap, SparseArray tempMap) {
        this.infoMap = infoMap;
        this.tempMap = tempMap;
    }

    /** The statements of one family, each compiled on first use against {@link #database}. */
    public static class Statements {
        private final String insertSql;
        private final String updateSql;
        private final String deleteSql;
        private SQLiteStatement insert;
        private SQLiteStatement update;
        private SQLiteStatement delete;

        Statements(String insertSql, String updateSql, String deleteSql) {
            this.insertSql = insertSql;
            this.updateSql = updateSql;
            this.deleteSql = deleteSql;
        }

        /**
         * Compiled on the first call and cached after that; synchronized so two threads cannot
         * both compile it.
         */
        public synchronized SQLiteStatement getInsertStatement() {
            if (insert == null) {
                insert = database.compileStatement(insertSql);
            }
            return insert;
        }

        public synchronized SQLiteStatement getUpdateStatement() {
            if (update == null) {
                update = database.compileStatement(updateSql);
            }
            return update;
        }

        public synchronized SQLiteStatement getDeleteStatement() {
            if (delete == null) {
                delete = database.compileStatement(deleteSql);
            }
            return delete;
        }
    }
}
