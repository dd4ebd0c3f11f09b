/*
 * Handles the response of the ad-configuration request. The JSON "data" field is parsed into an
 * AdParameter and stored on the AdSdkManager before the wrapped CallBack, if one was given, is
 * told of success. A JSON parse error or a transport failure is passed to the same CallBack as a
 * failure.
 */
package app.ad;

import com.telrotia.smallgamesdk.json.JsonUtil;
import com.telrotia.smallgamesdk.callback.CallBack;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdParameter;

import app.net.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdConfigCallback implements HttpHelper.ResultCallback {

    public final AdSdkManager manager;
    public final CallBack callback;

    public AdConfigCallback(AdSdkManager adSdkManager, CallBack callback) {
        this.manager = adSdkManager;
        this.callback = callback;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String data = jsonObject.getString("data");
            HsLogUtil.d("广告数据：" + data);
            // Assigned before callback.onSuc so that the callback can already read
            // manager.adParameter, as AdConfigReadyCallback does.
            manager.adParameter = JsonUtil.fromJson(data, AdParameter.class);
            if (callback != null) {
                callback.onSuc(result);
            }
            HsLogUtil.d("初始化成功");

        } catch (JSONException e) {
            if (callback != null) {
                callback.onFail(e.getMessage());
            }
            HsLogUtil.d("初始化失败：" + e.getMessage());
        }
    }

    @Override
    public void onFail(String errorMsg) {
        HsLogUtil.d("初始化失败");
        if (callback != null) {
            callback.onFail(errorMsg);
        }
    }
}
