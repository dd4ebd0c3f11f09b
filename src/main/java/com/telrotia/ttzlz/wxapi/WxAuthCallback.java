/*
 * Handles the platform login reply to the request HsWXEntryActivity posts. An empty body is
 * reported as a failure, and any other body is passed on as success through AdSdkManager's
 * callback. When the body parses to a WxLoginResult with data, its token is also stored under
 * "small_token" in the default SPUtils store for later reads.
 */
package com.telrotia.ttzlz.wxapi;

import android.text.TextUtils;

import app.net.HttpHelper;
import app.ad.AdSdkManager;

import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.json.JsonUtil;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.WxLoginResult;

public class WxAuthCallback implements HttpHelper.ResultCallback {

    public final HsWXEntryActivity activity;

    public WxAuthCallback(HsWXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFail(String data) {
        HsLogUtil.d("wx服务器认证失败：" + data);
        // Network or server failure text goes to the same onFail that WeChat send errors use.
        AdSdkManager.getInstance().callback.onFail(data);
    }

    @Override
    public void onSuc(String data) {
        // TextUtils.isEmpty treats null and "" alike, so both give the fixed message "WeChat no
        // result".
        if (TextUtils.isEmpty(data)) {
            AdSdkManager.getInstance().callback.onFail("WeChat no result");
            return;
        }

        // A reply that doesn't parse or has no data still reaches onSuc with the raw data; only the
        // token save is skipped.
        WxLoginResult wxLoginResult = JsonUtil.fromJson(data, WxLoginResult.class);
        if (wxLoginResult != null && wxLoginResult.getData() != null) {
            //每次登录后，将token保存到本地
            //获取token的方式:SPUtils.getInstance().getString("small_token")
            SPUtils.getInstance().put("small_token", wxLoginResult.getData().getToken());
        }
        HsLogUtil.d("wx服务器认证成功：" + data);
        AdSdkManager.getInstance().callback.onSuc(data);
    }
}
