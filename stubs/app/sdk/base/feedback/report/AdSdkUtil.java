// Stand-in for the TopOn SDK's utilities (app.sdk.base.feedback.report): JSON to map, preferences.
package app.sdk.base.feedback.report;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdSdkUtil {
    /** A mutable map of the object's top-level keys; text that is not a JSON object gives an empty map. */
    public static Map<String, Object> jsonToMap(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject o = new JSONObject(json);
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.get(key));
            }
        } catch (JSONException ignored) {
        }
        return map;
    }

    public static void putString(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
