package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.CallBack;

import org.json.JSONObject;

/**
 * Passes one login's outcome to the named JS function as (code, message).
 */
final class WeChatLoginCallback implements CallBack {
    final String callbackName;

    WeChatLoginCallback(String s) {
        this.callbackName = s;
    }

    @Override
    public void onSuc(String s) {
        Log.e("Primer", callbackName + "--------------微信登录成功 =" + s);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_SUC, s);
    }

    @Override
    public void onFail(String s) {
        Log.e("Primer", "---------------微信登录失败 name=" + callbackName + "    s=" + s);
        // The message is quoted here because invokeJs inserts it raw.
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_FAIL, new StringBuilder("授权登录超时").insert(0, '"').append('"').toString());
    }

    @Override
    public void onCancel() {
        Log.e("Primer", "---------------微信登录取消" + callbackName);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_CANCEL, new StringBuilder("取消登陆").insert(0, '"').append('"').toString());
    }

    @Override
    public void onDenied() {
        Log.e("Primer", "---------------微信登录失败拒绝授权" + callbackName);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_DENIED, new StringBuilder("拒绝授权").insert(0, '"').append('"').toString());
    }

    @Override
    public void onOtherError(String s) {
        Log.e("Primer", "---------------微信登录其他错误 name=" + callbackName + "   s=" + s);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_OTHER_ERROR, JSONObject.quote(s == null ? "" : s));
    }
}
