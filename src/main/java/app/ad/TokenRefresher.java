package app.ad;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.HttpHelper;

/**
 * Handles the token refresh response. On failure it retries login with the seven stored arguments.
 * On success it stores the returned token under "small_token".
 */
public class TokenRefresher implements HttpHelper.ResultCallback{
    public final AdSdkManager manager;
    public final String retryArg1;
    public final String retryArg2;
    public final String retryArg3;
    public final String retryArg4;
    public final String retryArg5;
    public final String retryArg6;
    public final String retryArg7;

    public TokenRefresher(final AdSdkManager manager, String retryArg1, String retryArg2, String retryArg3, String retryArg4, String retryArg5, String retryArg6, String retryArg7) {
        this.manager = manager;
        this.retryArg1 = retryArg1;
        this.retryArg2 = retryArg2;
        this.retryArg3 = retryArg3;
        this.retryArg4 = retryArg4;
        this.retryArg5 = retryArg5;
        this.retryArg6 = retryArg6;
        this.retryArg7 = retryArg7;
    }

    @Override
    public void onFail(String code) {
        HsLogUtil.d("刷新token失败："+code);
        // Any failure reported to this callback falls back to a full login with the arguments
        // captured at construction.
        manager.requestLogin(retryArg1, retryArg2, retryArg3, retryArg4, retryArg5, retryArg6, retryArg7);
    }

    @Override
    public void onSuc(String result) {
        HsLogUtil.d("刷新token成功---："+result);
        // An empty body stores nothing and does not trigger the login fallback.
        if (TextUtils.isEmpty(result)){
            return;
        }
        try {
            // Expects {"data":{"token":...}}. A missing key throws JSONException, which falls
            // back to the login like any other failure.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject data = jsonObject.getJSONObject("data");
            String newToken = data.getString("token");

            // An empty token never overwrites the stored one.
            if (!TextUtils.isEmpty(newToken)) {
                SPUtils.getInstance().put("small_token", newToken);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            onFail(e.getMessage());
        }
    }
}
