// Stand-in for the TopOn SDK's database helper (app.sdk.core.common.db): one table of stored configs.
package app.sdk.core.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One shared helper on the application context; its single table holds at most one row per key and
 * type.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE = "sdk_config";
    public static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "anythink_sdk.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (key TEXT, type TEXT, content TEXT, update_time TEXT, UNIQUE (key, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
