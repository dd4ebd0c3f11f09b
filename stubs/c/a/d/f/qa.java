// Stand-in for the TopOn (AnyThink) SDK's placement setting request (obfuscated name c.a.d.f.qa).
package c.a.d.f;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.ads.core.api.AdError;
import app.ads.core.common.ConfigCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the settings of one splash placement. The stand-in answers from what it is sent: the
 * placement JSON (placement id, splash type 4, a request id made from the token, and one network
 * firm that carries the app id and key) goes to onSuccess as a String on the main looper. A request
 * without a placement id, or without the app's id and key, fails with onFailed.
 */
public class qa {
    /** The placement type of a splash. */
    static final int SPLASH_TYPE = 4;
    static final long WATERFALL_TIMEOUT_MS = 5000L;
    static final long BID_TIMEOUT_MS = 2000L;

    private final String appId;
    private final String appKey;
    private final String placementId;
    private final String token;

    public qa(Context context, String appId, String appKey, String placementId, String token, Object extra) {
        this.appId = appId;
        this.appKey = appKey;
        this.placementId = placementId;
        this.token = token;
    }

    public void a(int requestType, ConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                callback.onFailed("4003", new AdError("4003", "placement, app id or app key is empty"));
                return;
            }
            try {
                callback.onSuccess(placementJson());
            } catch (JSONException e) {
                callback.onFailed("4005", new AdError("4005", String.valueOf(e.getMessage())));
            }
        });
    }

    private String placementJson() throws JSONException {
        JSONObject firm = new JSONObject()
                .put("firmId", 1)
                .put("adSourceId", placementId + "-1")
                .put("networkContent", new JSONObject().put("app_id", appId).put("app_key", appKey).toString())
                .put("biddingType", 0)
                .put("price", c.a.d.c.a_2.a(null).e)
                .put("sourceType", 0)
                .put("retryInterval", 0L);
        return new JSONObject()
                .put("placementId", placementId)
                .put("adType", SPLASH_TYPE)
                .put("requestId", placementId + "-" + (TextUtils.isEmpty(token) ? "0" : token))
                .put("waterfallTimeout", WATERFALL_TIMEOUT_MS)
                .put("bidTimeout", BID_TIMEOUT_MS)
                .put("sendFirmInfo", false)
                .put("networkFirms", new JSONArray().put(firm))
                .toString();
    }
}
