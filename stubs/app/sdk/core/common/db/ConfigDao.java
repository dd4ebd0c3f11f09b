// Stand-in for the TopOn SDK's config DAO (app.sdk.core.common.db): rows keyed by (key, type), values as parameters.
package app.sdk.core.common.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.sdk.core.common.StoredConfig;

import java.util.ArrayList;
import java.util.List;

public final class ConfigDao {
    public static ConfigDao instance;
    public final DatabaseHelper helper;

    public ConfigDao(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** Inserts or replaces the row of (key, type); its update time is now. */
    public synchronized void save(String key, String json, String type) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("type", type);
        values.put("content", json);
        values.put("update_time", String.valueOf(System.currentTimeMillis()));
        helper.getWritableDatabase().insertWithOnConflict(DatabaseHelper.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The rows of (key, type), newest first. */
    public synchronized List<StoredConfig> query(String key, String type) {
        List<StoredConfig> rows = new ArrayList<>();
        try (Cursor c = helper.getReadableDatabase().query(DatabaseHelper.TABLE, new String[]{"content", "update_time"},
                "key = ? AND type = ?", new String[]{key, type}, null, null, "CAST(update_time AS INTEGER) DESC")) {
            while (c.moveToNext()) {
                StoredConfig row = new StoredConfig();
                row.content = c.getString(0);
                row.updateTime = c.getString(1);
                rows.add(row);
            }
        }
        return rows;
    }
}
