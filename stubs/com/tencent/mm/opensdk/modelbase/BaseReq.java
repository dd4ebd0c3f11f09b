package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK request base type: a request the app sends to WeChat.
 */
public abstract class BaseReq {
}
