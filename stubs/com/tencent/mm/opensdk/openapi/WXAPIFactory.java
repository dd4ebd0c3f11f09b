package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for the WeChat OpenSDK factory: makes an API object bound to the context.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WeChatAppStandIn(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean check) {
        return new WeChatAppStandIn(context);
    }
}
