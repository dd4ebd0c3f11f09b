/*
 * Runnable that writes one download update through the cache's shared update statement, handing
 * the id, status, flag and a long time value to cache.bindFourInts.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

public class BindFourIntsTask implements Runnable {
    public final SqlDownloadCache cache;
    public final int id;
    public final int status;
    public final int flag;
    public final long time;

    @Override
    public void run() {
        try {
            SQLiteStatement statement = cache.statements.getUpdateStatement();
            cache.bindFourInts(id, status, flag, time, statement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BindFourIntsTask(SqlDownloadCache cache, int id, int status, int flag, long time) {
        this.cache = cache;
        this.id = id;
        this.status = status;
        this.flag = flag;
        this.time = time;
    }
}
