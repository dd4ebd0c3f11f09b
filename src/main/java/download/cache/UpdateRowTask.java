/*
 * Applies the given ContentValues to the downloader row whose _id equals rowId, directly on the
 * static database, after briefly waiting while this thread holds the database lock.
 */
package download.cache;

import android.content.ContentValues;

public class UpdateRowTask implements Runnable {
    public final SqlDownloadCache cache;
    public final int rowId;
    public final ContentValues contentValues;

    @Override
    public void run() {
        try {
            int retry = 10;
            // wait a little while the database is locked by this thread, up to 10 times
            while (SqlDownloadCache.database.isDbLockedByCurrentThread() && --retry >= 0) {
                try {
                    Thread.sleep(5L);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            // Any failure here, including a null database, is printed rather than thrown.
            SqlDownloadCache.database.update("downloader", contentValues, "_id = ? ", new String[]{String.valueOf(rowId)});
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public UpdateRowTask(SqlDownloadCache cache, int rowId, ContentValues contentValues) {
        this.cache = cache;
        this.rowId = rowId;
        this.contentValues = contentValues;
    }
}
