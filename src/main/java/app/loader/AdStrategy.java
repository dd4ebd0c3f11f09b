package app.loader;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app strategy (DB type "AP_SY"). The JSON keys are the field names; missing keys keep the
 * Java defaults.
 */
public class AdStrategy {
    /** Local receipt time; needsRefresh measures cacheTtl and expiry.duration from it. */
    public long updateTime;
    public long cacheTtl;
    /** Server-side expiry; null when the JSON has none. */
    public Expiry expiry;
    /** Stays null from parse. */
    public Map<String, Object> customMap;
    public String euInfo;
    public String excLog;
    /** JSON-array text of {"content": ..., "adapter": [...]} entries. */
    public String networkConfigs;
    public int ccpaFlag;
    public int coppaFlag;

    public boolean enabled;
    public long loadTimeout;
    public int loadMode;
    public long cacheTime;
    public String creativeId;
    public int splashMode;
    public long splashCacheTime;
    public String splashCreativeId;
    public long jsViewTimeout;
    public long jsViewCacheSize;
    public int jsViewIdleTime;
    public int jsViewMode;
    public String packageList;
    public int packageMode;

    public static class Expiry {
        public long duration;
    }

    /**
     * Returns null only for text that is not a JSON object.
     */
    public static AdStrategy parse(String json) {
        JSONObject o;
        try {
            o = new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
        AdStrategy s = new AdStrategy();
        s.cacheTtl = o.optLong("cacheTtl");
        JSONObject expiry = o.optJSONObject("expiry");
        if (expiry != null) {
            s.expiry = new Expiry();
            s.expiry.duration = expiry.optLong("duration");
        }
        s.euInfo = o.optString("euInfo", null);
        s.excLog = o.optString("excLog", null);
        JSONArray configs = o.optJSONArray("networkConfigs");
        if (configs != null) {
            s.networkConfigs = configs.toString();
        }
        s.ccpaFlag = o.optInt("ccpaFlag");
        s.coppaFlag = o.optInt("coppaFlag");
        return s;
    }
}
