/*
 * Stores per-ad display records in the SQLite table ad_table and folds repeat displays into one
 * row. getInstance creates one shared helper. saveAd, updateAd and clearAll all go through that
 * static instance rather than this, so getInstance must have run first. saveAd looks for a row
 * with the same id, type and status. If it finds one, it merges the counts and amounts and passes
 * the result to updateAd; if not, it inserts a new row. Updates and clears run on a background
 * executor, while the lookup and the first insert run on the caller's thread.
 */
package app.ad.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;

import bolts.Task;

public class AdDatabase extends SQLiteOpenHelper {

    public static AdDatabase instance;
    /**
     * This is the schema version given to SQLiteOpenHelper. Because onUpgrade does nothing,
     * raising it leaves the existing table as it is.
     */
    public static Integer version = 1;

    public AdDatabase(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public AdDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    public static AdDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDatabase.class) {
                if (instance == null) {
                    // The application context is used so that the shared helper does not keep hold
                    // of a shorter-lived caller context.
                    instance = new AdDatabase(context.getApplicationContext(), "ad.sqlite", version.intValue());
                }
            }
        }
        return instance;
    }

    public final void clearAll() {
        HsLogUtil.d("广告入库-清空数据库");
        // The writable handle is opened on the calling thread and only the delete is queued, so
        // clearAll returns before the rows are gone.
        SQLiteDatabase writableDatabase = instance.getWritableDatabase();
        Task.call(() -> {
            writableDatabase.delete("ad_table", null, null);
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    public void saveAd(AdBean adBean) {
        if (adBean == null) {
            HsLogUtil.d("广告入库-插入或者更新： bean= null");
            return;
        }
        //查询已有记录
        Cursor cursor = instance.getReadableDatabase().query("ad_table", null,
                "ad_id=? and ad_type=? and ad_status=?",
                new String[]{String.valueOf(adBean.getAd_id()), adBean.getAd_type(), adBean.getAd_status()},
                null, null, null);
        AdBean bean = null;
        if (cursor != null) {
            // With zero matching rows, the count test below skips all column reads. With several
            // matching rows, only the first is read.
            cursor.moveToFirst();
            if (cursor.getCount() >= 1) {
                bean = new AdBean();
                String id = cursor.getString(cursor.getColumnIndex("ad_id"));
                String type = cursor.getString(cursor.getColumnIndex("ad_type"));
                String status = cursor.getString(cursor.getColumnIndex("ad_status"));
                int adNum = cursor.getInt(cursor.getColumnIndex("ad_num"));
                long time = cursor.getLong(cursor.getColumnIndex("time"));
                double adPrice = cursor.getDouble(cursor.getColumnIndex("ad_price"));
                String realPrice = cursor.getString(cursor.getColumnIndex("real_price"));
                double adAmount = cursor.getDouble(cursor.getColumnIndex("ad_amount"));
                bean.setAd_num(adNum);
                bean.setAd_id(id);
                bean.setAd_type(type);
                bean.setAd_status(status);
                bean.setTime(time);
                bean.setAd_price(adPrice);
                bean.setReal_price(realPrice);
                bean.setAd_amount(adAmount);
            }
            cursor.close();
        }
        // Worked example: an existing row has ad_num 2, ad_amount 0.5 and real_price "300.0", and
        // the new price is 200.0. The merge gives ad_num 3, ad_amount 0.5 + 0.2 = 0.7 and
        // real_price "300.0,200.0".
        if (bean != null) {
            // The caller's own ad_num is discarded here. The merged values are written back into
            // the caller's bean before it is passed to updateAd.
            adBean.setAd_num(bean.getAd_num() + 1);
            adBean.setAd_amount(bean.getAd_amount() + adBean.getAd_price() / 1000.0);
            adBean.setReal_price(new StringBuilder(bean.getReal_price()).append("," + adBean.getAd_price()).toString());
            HsLogUtil.d("广告入库-更新：num++ = " + adBean);
            updateAd(adBean);
            return;
        }

        //插入数据
        SQLiteDatabase writableDatabase = instance.getWritableDatabase();

        // A first row takes ad_num from the bean as it is, starts real_price with the single
        // price, and sets ad_amount to price/1000. For example, a price of 500 gives an amount of
        // 0.5.
        ContentValues values = new ContentValues();
        values.put("ad_id", adBean.getAd_id());
        values.put("ad_num", adBean.getAd_num());
        values.put("ad_status", adBean.getAd_status());
        values.put("ad_type", adBean.getAd_type());
        values.put("time", adBean.getTime());
        values.put("ad_price", adBean.getAd_price());
        values.put("real_price", adBean.getAd_price());
        values.put("ad_amount", adBean.getAd_price() / 1000.0);

        HsLogUtil.d("广告入库-首次：= " + values.toString());
        writableDatabase.insert("ad_table", null, values);
    }

    public final void updateAd(AdBean rec) {
        if (rec == null) return;

        // The ContentValues are filled on the calling thread, so changes to rec after this method
        // returns do not affect the queued write.
        SQLiteDatabase db = instance.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("ad_id", rec.getAd_id());
        values.put("ad_num", rec.getAd_num());
        values.put("ad_status", rec.getAd_status());
        values.put("ad_type", rec.getAd_type());
        values.put("time", rec.getTime());
        values.put("ad_price", rec.getAd_price());
        values.put("real_price", rec.getReal_price());
        values.put("ad_amount", rec.getAd_amount());

        Task.call(() -> {
            // The where clause matches the same three columns as the lookup in saveAd, and every
            // matching row is overwritten with these values.
            db.update("ad_table", values,
                    "ad_id=? and ad_status=? and ad_type=?",
                    new String[]{String.valueOf(rec.getAd_id()), rec.getAd_status(), rec.getAd_type()});
            return null;
        }, Task.BACKGROUND_EXECUTOR);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table is created only if it is missing. The loose type names map to SQLite
        // affinities, so the long columns get numeric affinity.
        db.execSQL("create table if not exists ad_table(ad_id long,ad_type varchar(100),ad_status varchar(100),ad_num int,time long,ad_price double,real_price text,ad_amount double)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
