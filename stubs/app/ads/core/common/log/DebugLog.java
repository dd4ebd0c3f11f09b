// Stand-in for the TopOn SDK's debug log.
package app.ads.core.common.log;

import android.util.Log;

public final class DebugLog {
    private static final DebugLog INSTANCE = new DebugLog();

    public static DebugLog getInstance() {
        return INSTANCE;
    }

    public static void print(String tag, String msg) {
        Log.i(tag, msg);
    }
}
