package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat OpenSDK answer base type: the result code and text WeChat sends back.
 * The code values are this stand-in's own; the app only compares them with ErrCode.
 */
public abstract class BaseResp {

    public int errCode;
    public String errStr;

    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = 1;
        public static final int ERR_AUTH_DENIED = 2;
        public static final int ERR_SENT_FAILED = 3;
    }
}
