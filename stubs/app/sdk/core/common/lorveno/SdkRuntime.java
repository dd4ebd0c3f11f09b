// Stand-in for the TopOn SDK's runtime holder (app.sdk.core.common.lorveno): context, custom map, exception-log switch.
package app.sdk.core.common.lorveno;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class SdkRuntime {
    private static final SdkRuntime instance = new SdkRuntime();
    /** Set by the SDK init. */
    public Context context;
    /** Null until the app sets custom data. */
    public ConcurrentHashMap<String, Object> customMap;
    public String excLog;

    public static SdkRuntime getInstance() {
        return instance;
    }

    /** The value held in memory, else the stored one. */
    public String getExcLog() {
        if (excLog == null && context != null) {
            return context.getSharedPreferences("exc_log", Context.MODE_PRIVATE).getString("exc_sys", null);
        }
        return excLog;
    }
}
