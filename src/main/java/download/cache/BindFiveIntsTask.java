/*
 * Runnable that writes one download update on demand: it takes the cache's shared update statement
 * and passes it, with the id, status, flag and count, to cache.bindFiveInts.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

public class BindFiveIntsTask implements Runnable {
    public final SqlDownloadCache cache;
    public final int id;
    public final int status;
    public final int flag;
    public final int count;

    @Override
    public void run() {
        try {
            SQLiteStatement statement = cache.statements.getUpdateStatement();
            cache.bindFiveInts(id, status, flag, count, statement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BindFiveIntsTask(SqlDownloadCache cache, int id, int status, int flag, int count) {
        this.cache = cache;
        this.id = id;
        this.status = status;
        this.flag = flag;
        this.count = count;
    }
}
