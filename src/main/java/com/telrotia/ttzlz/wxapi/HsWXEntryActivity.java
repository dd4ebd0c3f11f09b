/*
 * Receives WeChat's reply to a login request through the OpenSDK and turns a successful auth code
 * into a signed login request to the platform server. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls onReq or onResp. On success, onResp builds the signature and
 * calls smallPlatformAuth, whose reply goes to WxAuthCallback. Cancel, denial, send failure and
 * other codes go straight to AdSdkManager's callback. The activity calls finish after every onReq
 * and onResp.
 */
package com.telrotia.ttzlz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.util.SdkUtils;
import app.net.HttpHelper;
import app.net.util.SignUtil;
import app.ad.AdSdkManager;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.TreeMap;

public class HsWXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate with the "wxappid" config value; onNewIntent relies on it already being
     * set.
     */
    public IWXAPI api;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HsLogUtil.d("----------------------------------------进入onCreate回调----------------------------------------");
        api = WXAPIFactory.createWXAPI(this, SdkUtils.getConfigValue(this, "wxappid"));
        api.handleIntent(getIntent(), this);
    }

    /**
     * Posts the same eight values that onResp joined for the signature, read through the same
     * calls, with each null replaced by "" just as onResp does, plus the sign itself.
     */
    private void smallPlatformAuth(SendAuth.Resp resp, String sign) {
        // The system property "sdk.base.url", when set, replaces the host.
        String host = System.getProperty("sdk.base.url");
        // When the property is unset or empty, the ad callback config's isDebug flag picks between
        // a debug host and a release host.
        if (host == null || host.isEmpty()) {
            if (SDKPlatform.getInstance().getAdCallbackConfig().isDebug()) {
                host = "http://192.168.3.57:8090";
            } else {
                host = "https://auth.platform.example";
            }
        }

        // The path is appended as is, so a host that ends in "/" gives a double slash.
        String authUrl = host+"/api/auth/login";
        HttpHelper httpHelper = HttpHelper.withBaseUrl(authUrl);
        String code = resp.code;
        String type = "wx";
        String mac = DeviceUtils.getMacAddress();
        String gameId = SdkUtils.getConfigValue(this, "game_id");
        String channelId = SdkUtils.getConfigValue(this, "channel_id");
        String imei = SdkUtils.getImei(this);
        String androidId = DeviceUtils.getAndroidID();
        // Whatever was stored earlier under "oaid" in the default SPUtils store; absent values are
        // sent as "".
        String oaid = SPUtils.getInstance().getString("oaid");

        httpHelper.params.put("code", code == null ? "" : code);
        httpHelper.params.put("type", type);
        httpHelper.params.put("game_id", gameId == null ? "" : gameId);
        httpHelper.params.put("channel_id", channelId == null ? "" : channelId);
        httpHelper.params.put("mac", mac == null ? "" : mac);
        httpHelper.params.put("oaid", oaid == null ? "" : oaid);
        httpHelper.params.put("imei", imei == null ? "" : imei);
        httpHelper.params.put("android_id", androidId == null ? "" : androidId);
        httpHelper.params.put("sign", sign == null ? "" : sign);
        // WxAuthCallback takes the server reply and reports it to AdSdkManager's callback.
        httpHelper.postToBaseUrl(new WxAuthCallback(this));
    }

    @Override
    public void onReq(BaseReq baseReq) {
        HsLogUtil.d("----------------------------------------进入Req回调----------------------------------------");
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        HsLogUtil.d("----------------------------------------进入Resp回调----------------------------------------");
        HsLogUtil.d("wx响应码：resp.errCode = " + resp.errCode);

        // ERR_OK leads to the server login; the other codes map to onCancel, onDenied, onFail or
        // onOtherError, the last two with resp.errStr.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                HsLogUtil.d("----------------------success");
                // The cast requires the success response to be a SendAuth.Resp; a success of any
                // other response type would throw ClassCastException here.
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                // TreeMap keeps keys in sorted order, so the values join as android_id,
                // channel_id, code, game_id, imei, mac, oaid, type, whatever the insertion order.
                Map<String, String> map = new TreeMap<>();
                map.put("code", authResp.code);
                map.put("type", "wx");
                map.put("game_id", SdkUtils.getConfigValue(this, "game_id"));
                map.put("channel_id", SdkUtils.getConfigValue(this, "channel_id"));
                map.put("mac", DeviceUtils.getMacAddress());
                map.put("oaid", SPUtils.getInstance().getString("oaid"));
                map.put("imei", SdkUtils.getImei(this));
                map.put("android_id", DeviceUtils.getAndroidID());

                StringBuffer sb = new StringBuffer();
                // 遍历map，按key顺序取出value再拼接
                for (String key : map.keySet()){
                    // A null value is signed as the empty string that is sent for it.
                    sb.append(map.get(key) == null ? "" : map.get(key));
                }

                // The AdSdkManager config key is appended after the joined values before hashing,
                // e.g. values "a" and "b" with key "k" sign "abk".
                String sign = SignUtil.sign(sb + AdSdkManager.getInstance().getConfigKey());
                smallPlatformAuth(authResp, sign);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                AdSdkManager.getInstance().callback.onCancel();
                HsLogUtil.d("----------------------cancel");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                AdSdkManager.getInstance().callback.onDenied();
                HsLogUtil.d("----------------------refuse");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                AdSdkManager.getInstance().callback.onFail(resp.errStr);
                HsLogUtil.d("----------------------refuse");
                break;
            default:
                AdSdkManager.getInstance().callback.onOtherError(resp.errStr);
                HsLogUtil.d("----------------------back");
                break;
        }
        // Runs for every errCode, including right after the login request has been posted.
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HsLogUtil.d("----------------------------------------进入onNewIntent回调----------------------------------------");
        // setIntent keeps getIntent in step with the latest delivery before handleIntent
        // dispatches it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }


}
