/*
 * Runnable that stores one full DownloadInfo by binding it, via cache.bindInfo, to the insert
 * statement from infoStatements rather than the statements holder; any Throwable is printed and
 * swallowed.
 */
package download.cache;

import android.database.sqlite.SQLiteStatement;

import com.sdk.android.lib.downloader.model.DownloadInfo;

public class SaveInfoTask implements Runnable {
    public final SqlDownloadCache cache;
    public final DownloadInfo info;

    @Override
    public void run() {
        try {
            SQLiteStatement stat = cache.infoStatements.getInsertStatement();

            cache.bindInfo(info, stat);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public SaveInfoTask(SqlDownloadCache cache, DownloadInfo info) {
        this.cache = cache;
        this.info = info;
    }
}
