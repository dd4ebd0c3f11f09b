/*
 * Runnable that stores one DownloadKey by taking the cache's shared insert statement and passing
 * it with the key to cache.bindKey.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

import com.sdk.android.lib.downloader.model.DownloadKey;

public class BindInfoTask implements Runnable {
    public final SqlDownloadCache cache;
    public final DownloadKey item;

    @Override
    public void run() {
        try {
            SQLiteStatement statement = cache.statements.getInsertStatement();
            cache.bindKey(item, statement);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public BindInfoTask(SqlDownloadCache cache, DownloadKey item) {
        this.cache = cache;
        this.item = item;
    }
}
