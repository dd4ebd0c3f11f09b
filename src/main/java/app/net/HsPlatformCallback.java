/*
 * Turns an OkHttp response from the HS platform into a ResultCallback outcome. A JSON status of
 * 200 is success and delivers the raw body. Any other status reports the "msg" field, and a body
 * that fails to parse reports the parse message. These outcomes are posted to the manager's
 * main-thread handler, while network failures call back directly on OkHttp's thread.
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

public class HsPlatformCallback implements Callback {

    public final HttpManager manager;
    public final HttpHelper.ResultCallback callback;
    public final Request request;

    public HsPlatformCallback(HttpManager manager, HttpHelper.ResultCallback callback, Request request) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLogUtil.e(e.getMessage());
        // Not posted to mainHandler, so this callback runs on OkHttp's worker thread, unlike the
        // ones in onResponse.
        callback.onFail(e.getMessage());
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body can be read only once, so it is kept in result for logging and for the success
        // callback.
        String result = response.body().string();

        HsLogUtil.d(request.url().toString() + " -- "+result);

        try {
            JSONObject json = new JSONObject(result);
            HsLogUtil.d("新-hs平台——服务器返回数据："+json.toString());
            int status = (int) json.get("status");
            if (status == 200) {
                manager.mainHandler.post(()->callback.onSuc(result));
            } else {
                // A missing "msg" or "status" key throws JSONException, which is reported below
                // with the exception message.
                String msg = (String) json.get("msg");
                manager.mainHandler.post(()->callback.onFail(msg));
            }
        } catch (JSONException e) {
            manager.mainHandler.post(()->callback.onFail(e.getMessage()));
        }
    }

}
