// Stand-in for the TopOn SDK's SharedPreferences helper.
package com.adsdk.support.util.prefs;

import android.content.Context;

public final class AdSdkUtil {
    public static String getString(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void put(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String file, String key) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
