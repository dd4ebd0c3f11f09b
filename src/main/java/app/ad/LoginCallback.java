/*
 * Handles the activation login response in two independent passes over the same JSON. The first
 * pass stores data.token as hs_token. The second, when status equals "200", stores the uid from
 * the parsed HttpBaseResult and reports activation. A JSON error in the first pass is only
 * printed, so the second pass still runs; the failure path only logs.
 */
package app.ad;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.json.JsonUtil;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.HttpBaseResult;
import com.telrotia.smallgamesdk.report.HSReporter;

import app.net.HttpHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录回调
 */
public class LoginCallback implements HttpHelper.ResultCallback {
    /**
     * The AdSdkManager constructor argument is not kept; only the context is stored, for the
     * activation report.
     */
    public final Context context;

    public LoginCallback(AdSdkManager adSdkManager, Context context) {
        this.context = context;
    }

    @Override
    public void onSuc(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Throws JSONException when data or token is missing, which skips only the hs_token
            // save.
            String token = jsonObject.getJSONObject("data").getString("token");
            SPUtils.getInstance().put("hs_token", token);
            HsLogUtil.d("hss平台——服务器返回数据 激活 匿名登录：" + "result=" + result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HsLogUtil.d("hssss平台——服务器返回数据：" + result);
        HsLogUtil.d("ANY_LOGIN onSuc - " + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("status");
            if ("200".equals(code)) {
                HttpBaseResult httpBaseResult = JsonUtil.fromJson(result, HttpBaseResult.class);
                int uid = httpBaseResult.getSdkLoginInfo().getUid();
                SPUtils.getInstance().put("uid", uid);
                // Activation is reported only after the uid has been saved.
                HSReporter.trackActivation(context);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFail(String errorMsg) {
        HsLogUtil.d("ANY_LOGIN onFail - " + errorMsg);
    }
}
