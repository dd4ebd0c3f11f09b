/*
 * Reports the outcome of one login attempt to the script function named when the login started. It
 * uses the three-argument invokeJs, so each outcome becomes name(code,text). On success the SDK's
 * result string is inserted unquoted, so it must already be script source such as JSON. Failure,
 * cancel and denial pass fixed quoted messages.
 */
package com.telrotia.adcallbacks;

import android.util.Log;

import com.telrotia.smallgamesdk.callback.CallBack;

import org.json.JSONObject;

final class WeChatLoginCallback implements CallBack {
    final String callbackName;

    WeChatLoginCallback(String callbackName) {
        this.callbackName = callbackName;
    }

    @Override
    public void onSuc(String result) {
        Log.e("Primer", callbackName + "--------------微信登录成功 =" + result);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_SUC, result);
    }

    @Override
    public void onFail(String errorMsg) {
        Log.e("Primer", "---------------微信登录失败 name=" + callbackName + "    s=" + errorMsg);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_FAIL, "\"授权登录超时\"");
    }

    @Override
    public void onCancel() {
        Log.e("Primer", "---------------微信登录取消" + callbackName);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_CANCEL, "\"取消登陆\"");
    }

    @Override
    public void onDenied() {
        Log.e("Primer", "---------------微信登录失败拒绝授权" + callbackName);
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_DENIED, "\"拒绝授权\"");
    }

    @Override
    public void onOtherError(String errorMsg) {
        Log.e("Primer", "---------------微信登录其他错误 name=" + callbackName + "   s=" + errorMsg);
        // JSONObject.quote escapes the message into a string literal, and a null message becomes
        // "", giving for example cb(4,"").
        AppActivity.invokeJs(callbackName, JsCallbackResult.WECHAT_LOGON_OTHER_ERROR, JSONObject.quote(errorMsg == null ? "" : errorMsg));
    }
}
