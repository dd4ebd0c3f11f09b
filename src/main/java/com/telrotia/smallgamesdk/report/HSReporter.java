package com.telrotia.smallgamesdk.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.database.Cursor;
import android.text.TextUtils;

import app.ad.AdSdkManager;
import app.ad.db.AdDatabase;
import app.net.HttpHelper;
import app.net.HttpManager;
import app.util.SdkUtils;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.Const;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.comm.HsRouter;
import com.telrotia.smallgamesdk.comm.SmallRouter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Platform reports: device activation (HS platform), online time and the ad ledger upload
 * (small-game platform).
 */
public class HSReporter {

    /**
     * The application (one per process) whose activation has been sent.
     */
    private static Context activated;

    /**
     * Reports the device activation once per process (per Application), and only once the HS guest login has stored
     * "hs_token" (a fresh install reports from the login answer). It may run inside
     * Application.onCreate, so it reads no SDKPlatform config.
     */
    public static void trackActivation(Context context) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The login answer arrives on an OkHttp thread: the shared HttpHelper params are
            // filled and sent on the main thread, as the other requests are.
            new Handler(Looper.getMainLooper()).post(() -> trackActivation(context));
            return;
        }
        if (context == null || TextUtils.isEmpty(SPUtils.getInstance().getString(Const.SP.HS_TOKEN))) {
            return;
        }
        Context app = context.getApplicationContext();
        synchronized (HSReporter.class) {
            if (activated == app) {
                return;
            }
            activated = app;
        }
        String url = HsRouter.getUrl(HsRouter.Cmd.ACTIVATION);
        HttpHelper httpHelper = HttpHelper.withBaseUrl(url);
        httpHelper.params.clear();
        httpHelper.params.put("device", DeviceUtils.getManufacturer() + " " + DeviceUtils.getModel());
        httpHelper.params.put("oaid", SPUtils.getInstance().getString("oaid"));
        httpHelper.params.put("imei", SdkUtils.getImei(context));
        httpHelper.params.put("android_id", DeviceUtils.getAndroidID());
        httpHelper.params.put("mac", DeviceUtils.getMacAddress());
        httpHelper.params.put("game_id", nonNull(SdkUtils.getConfigValue(context, "game_id")));
        httpHelper.params.put("channel_id", nonNull(SdkUtils.getConfigValue(context, "channel_id")));
        httpHelper.params.put("mid", nonNull(SdkUtils.getConfigValue(context, "mid")));
        httpHelper.params.put("appid", nonNull(SdkUtils.getConfigValue(context, "appid")));
        httpHelper.params.put("package", context.getPackageName());
        httpHelper.params.put("uid", String.valueOf(SPUtils.getInstance().getInt("uid")));
        httpHelper.params.put("ts", String.valueOf(System.currentTimeMillis()));
        httpHelper.postToUrl(new HttpHelper.ResultCallback() {
            @Override
            public void onFail(String msg) {
                // A failed report may be sent again by a later call.
                synchronized (HSReporter.class) {
                    activated = null;
                }
                HsLogUtil.e("激活上报失败：" + msg);
            }

            @Override
            public void onSuc(String result) {
                HsLogUtil.d("激活上报成功：" + result);
            }
        }, url);
    }

    /**
     * Reports going online (Const.ONLINE_TIME_BEGIN) or offline (Const.ONLINE_TIME_END); the
     * offline report carries the length of the session that just ended.
     */
    public static void trackOnlineTime(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("event", "online_time");
        map.put("type", String.valueOf(type));
        long duration = 0;
        if (type == Const.ONLINE_TIME_END) {
            duration = AdSdkManager.getInstance().timingExecutor.getLastSessionSeconds();
        }
        map.put("duration", String.valueOf(duration));
        map.put("uid", String.valueOf(SPUtils.getInstance().getInt("uid")));
        map.put("ts", String.valueOf(System.currentTimeMillis()));
        HttpManager.getInstance().postWithSmallToken(SmallRouter.getUrl(SmallRouter.Cmd.CUSTOM_TRACK), map,
                new LogCallback("在线时长上报"));
    }

    /**
     * Uploads the ad ledger (every ad_table row) as the JSON array "ad_list" through
     * HttpHelper.postToUrl, the on-pause report's transport, and clears the table once the server
     * has taken it. Nothing is sent while the table is empty.
     */
    public static void trackOnPause(Context context) {
        if (context == null) {
            return;
        }
        AdDatabase database = AdDatabase.getInstance(context);
        JSONArray rows = new JSONArray();
        try (Cursor cursor = database.getReadableDatabase().query("ad_table", null, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject();
                row.put("ad_id", cursor.getString(cursor.getColumnIndexOrThrow("ad_id")));
                row.put("ad_type", cursor.getString(cursor.getColumnIndexOrThrow("ad_type")));
                row.put("ad_status", cursor.getString(cursor.getColumnIndexOrThrow("ad_status")));
                row.put("ad_num", cursor.getInt(cursor.getColumnIndexOrThrow("ad_num")));
                row.put("time", cursor.getLong(cursor.getColumnIndexOrThrow("time")));
                row.put("ad_price", cursor.getDouble(cursor.getColumnIndexOrThrow("ad_price")));
                row.put("real_price", cursor.getString(cursor.getColumnIndexOrThrow("real_price")));
                row.put("ad_amount", cursor.getDouble(cursor.getColumnIndexOrThrow("ad_amount")));
                rows.put(row);
            }
        } catch (JSONException e) {
            HsLogUtil.e("广告数据读取失败：" + e.getMessage());
            return;
        }
        if (rows.length() == 0) {
            return;
        }
        String url = SmallRouter.getUrl(SmallRouter.Cmd.AD_LOG_TRACK);
        HttpHelper httpHelper = HttpHelper.withBaseUrl(url);
        httpHelper.params.clear();
        httpHelper.params.put("ad_list", rows.toString());
        httpHelper.params.put("uid", String.valueOf(SPUtils.getInstance().getInt("uid")));
        httpHelper.params.put("ts", String.valueOf(System.currentTimeMillis()));
        httpHelper.postToUrl(new LogCallback("广告数据上报") {
            @Override
            public void onSuc(String result) {
                super.onSuc(result);
                AdDatabase.getInstance(context).clearAll();
            }
        }, url);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    /**
     * Logs the outcome of a report.
     */
    static class LogCallback implements HttpHelper.ResultCallback {
        private final String name;

        LogCallback(String name) {
            this.name = name;
        }

        @Override
        public void onFail(String msg) {
            HsLogUtil.e(name + "失败：" + msg);
        }

        @Override
        public void onSuc(String result) {
            HsLogUtil.d(name + "成功：" + result);
        }
    }
}
