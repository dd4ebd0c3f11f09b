/*
 * Interprets replies to HttpHelper requests according to the request's URL path. Small-game API
 * paths count as success when the JSON status is 1 and fail with the "message" field otherwise.
 * The two HS mobile paths succeed whenever the body parses and contains a "data" object. Callbacks
 * run directly on OkHttp's worker thread, and a path matching no case gets no callback at all.
 */
package app.net;

import com.telrotia.smallgamesdk.comm.HsLogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallback implements Callback {

    public final HttpHelper helper;
    public final HttpHelper.ResultCallback callback;
    public final Request request;

    public RequestCallback(HttpHelper helper, HttpHelper.ResultCallback callback, Request request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLogUtil.e("小游戏服务器错误：" + e.getMessage());
        callback.onFail(e.getMessage());
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();

        HsLogUtil.d(request.url().toString() + " -- "+result);
        // Only the path is compared, so the host and query string do not affect which branch
        // handles the reply.
        String url = request.url().url().getPath();

        HsLogUtil.d("内部请求路径 ="+url);
        String msg = null;
        switch (url) {
            case "/api/ad":
            case "/api/get_topon_config":

            case "/api/ad_log":
            case "/api/get_app_config":

            case "/api/update_user":
            case "/api/get_android_config":

            case "/api/level":
            case "/api/incident":
            case "/api/login":
            case "/api/auth/login":
            case "/api/auth/token_refresh":
                try {
                    JSONObject json = new JSONObject(result);
                    HsLogUtil.d("小游戏平台——服务器返回数据："+json.toString());
                    int status = (int) json.get("status");
                    if (status == 1) {
                        callback.onSuc(result);
                    } else {
                        // A missing "message" key throws JSONException, and the catch below
                        // reports the raw body instead.
                        msg = (String) json.get("message");
                        callback.onFail(msg);
                    }
                } catch (JSONException e) {
                    // The raw body, not the exception text, is passed as the failure message here.
                    callback.onFail(result);
                }

                break;

            case "/mobile/login/anyLogin":
            case "/mobile/activation/index":
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.getJSONObject("data");
                    HsLogUtil.d("hs平台——服务器返回数据："+data.toString());
                    HsLogUtil.d("hs平台——服务器返回数据：body="+result);
                    // The status field is not checked on these paths; any body with a "data"
                    // object counts as success.
                    callback.onSuc(result);
                } catch (JSONException e) {
                    // These paths report the exception message, unlike the small-game branch,
                    // which reports the body.
                    msg = e.getMessage();
                    callback.onFail(msg);
                }
                break;
        }
    }

}
