// Stand-in for the ad SDK's offer event tracking: logs each event and keeps it in a list.
package app.feedback.report.stats;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdSdkUtil {
    /** Each reported event as logged: "reportEvent type=<type> offer=<offerId>". */
    public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    public static void reportEvent(String sourceId, String offerId, String title, int type, String reason,
                                   long elapsedMillis, long bytes) {
        String line = "reportEvent type=" + type + " offer=" + offerId;
        events.add(line);
        Log.i("AdSdkUtil", line + " title=" + title + " reason=" + reason + " ms=" + elapsedMillis + " bytes=" + bytes);
    }
}
