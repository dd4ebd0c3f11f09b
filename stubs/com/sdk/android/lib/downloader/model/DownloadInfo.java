// Stand-in for the download SDK's download record (com.sdk.android.lib.downloader.model.DownloadInfo).
package com.sdk.android.lib.downloader.model;

import android.database.Cursor;

/**
 * One row of the downloader table (see download.cache.SqlDownloadCache for the columns).
 */
public class DownloadInfo {
    public int id;
    public int originalStatus;
    public String url;
    public String savePath;
    public String name;
    public long curBytes;
    public long totalBytes;
    public long time;
    public int flag;
    public int count;
    public boolean retained;
    private int status;

    public DownloadInfo(Cursor cursor) {
        id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        savePath = cursor.getString(cursor.getColumnIndexOrThrow("save_path"));
        name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("cur_bytes"));
        totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes"));
        flag = cursor.getInt(cursor.getColumnIndexOrThrow("flag"));
        count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
        time = cursor.getLong(cursor.getColumnIndexOrThrow("time"));
        retained = cursor.getInt(cursor.getColumnIndexOrThrow("retained")) != 0;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /** The status as stored; this record keeps no other. */
    public int getRealStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public boolean isResumable() {
        return curBytes > 0 && totalBytes > 0 && curBytes <= totalBytes;
    }

    public void resetProgress() {
        curBytes = 0;
    }

    public void markSucceeded() {
        status = -3;
    }

    public boolean isRetained() {
        return retained;
    }
}
