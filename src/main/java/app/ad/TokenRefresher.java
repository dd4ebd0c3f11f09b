/*
 * Handles the reply to a token refresh request. A parsable reply with a non-empty token stores it
 * in shared preferences under "small_token". A network or server failure, or a reply that fails to
 * parse, falls back to a full login through the manager. That login reuses the identity and
 * signing values captured when this object was built.
 */
package app.ad;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.HttpHelper;

public class TokenRefresher implements HttpHelper.ResultCallback{
    public final AdSdkManager manager;
    public final String gameId;
    public final String channelId;
    public final String mac;
    public final String oaid;
    public final String androidId;
    public final String timestamp;
    public final String sign;

    /**
     * These values are held only so onFail can pass them unchanged to requestLogin.
     */
    public TokenRefresher(final AdSdkManager manager, String gameId, String channelId, String mac, String oaid, String androidId, String timestamp, String sign) {
        this.manager = manager;
        this.gameId = gameId;
        this.channelId = channelId;
        this.mac = mac;
        this.oaid = oaid;
        this.androidId = androidId;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    @Override
    public void onFail(String code) {
        HsLogUtil.d("刷新token失败："+code);
        // Each failure starts a new login rather than retrying the refresh, so a refresh error
        // never leaves the caller without a login attempt.
        manager.requestLogin(gameId, channelId, mac, oaid, androidId, timestamp, sign);
    }

    @Override
    public void onSuc(String result) {
        HsLogUtil.d("刷新token成功---："+result);
        // An empty reply stops here with no token stored and no login fallback.
        if (TextUtils.isEmpty(result)){
            return;
        }
        try {
            // Expects {"data":{"token":...}}. A missing key throws JSONException, which falls
            // back to the login like any other failure.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            String newToken = data.getString("token");

            // An empty token leaves the previously saved token in place and does not count as a
            // failure.
            if (!TextUtils.isEmpty(newToken)) {
                SPUtils.getInstance().put("small_token", newToken);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // onFail is called directly, so the fallback login runs on whichever thread delivered
            // onSuc.
            onFail(e.getMessage());
        }
    }
}
