/*
 * Runnable that writes a status and a long time value for one id through the cache's shared update
 * statement, using cache.bindTime.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

public class BindTimeTask implements Runnable {
    public final SqlDownloadCache cache;
    public final int id;
    public final int status;
    public final long time;

    @Override
    public void run() {
        try {
            SQLiteStatement statement = cache.statements.getUpdateStatement();
            cache.bindTime(id, status, time, statement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BindTimeTask(SqlDownloadCache cache, int id, int status, long time) {
        this.cache = cache;
        this.id = id;
        this.status = status;
        this.time = time;
    }
}
