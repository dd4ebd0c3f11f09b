/*
 * Turns an OkHttp response from the small-game platform into a ResultCallback outcome, posted to
 * the main thread through the manager's handler. A status of 1 is success and delivers the raw
 * body. Any other status reports the "message" field, and a body that fails to parse reports the
 * raw body itself. Network failures call back directly on OkHttp's thread.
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

public class SmallGameCallback implements Callback {

    public final HttpManager manager;
    public final HttpHelper.ResultCallback callback;
    public final Request request;

    public SmallGameCallback(HttpManager manager, HttpHelper.ResultCallback callback, Request request) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLogUtil.e(e.getMessage());
        // Not posted to mainHandler, so this failure reaches the callback on OkHttp's worker
        // thread.
        callback.onFail(e.getMessage());
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();

        HsLogUtil.d(request.url().toString() + " -- "+result);

        try {
            JSONObject json = new JSONObject(result);
            HsLogUtil.d("新-小游戏平台——服务器返回数据："+json.toString());
            int status = (int) json.get("status");
            if (status == 1) {
                manager.mainHandler.post(()->callback.onSuc(result));
            } else {
                // A missing "message" or "status" key throws JSONException, so onFail then
                // receives the whole body.
                String msg = (String) json.get("message");
                manager.mainHandler.post(()->callback.onFail(msg));
            }
        } catch (JSONException e) {
            // Reports the raw body rather than the exception message, unlike HsPlatformCallback.
            manager.mainHandler.post(()->callback.onFail(result));
        }
    }

}
