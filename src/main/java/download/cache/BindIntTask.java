/*
 * Runnable that binds one index into the cache's shared delete statement via cache.bindIndex.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

public class BindIntTask implements Runnable {
    public final SqlDownloadCache cache;
    public final int index;

    @Override
    public void run() {
        try {
            SQLiteStatement statement = cache.statements.getDeleteStatement();
            cache.bindIndex(index, statement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BindIntTask(SqlDownloadCache cache, int index) {
        this.cache = cache;
        this.index = index;
    }
}
