/*
 * Codes passed to script callbacks: each ad kind uses 1 for success and 0 for failure, and login
 * adds 2 cancel, 3 denied, 4 other.
 */
package com.telrotia.adcallbacks;

public @interface JsCallbackResult {
    int BANNER_AD_OK = 1;
    int BANNER_AD_ERROR = 0;
    int INFOFLOWN_AD_OK = 1;
    int INFOFLOWN_AD_ERROR = 0;

    int REWARD_AD_OK = 1;
    int REWARD_AD_ERROR = 0;
    int FULL_AD_OK = 1;
    int FULL_AD_ERROR = 0;
    int INSERT_AD_OK = 1;
    int INSERT_AD_ERROR = 0;

    int WECHAT_LOGON_SUC = 1;
    int WECHAT_LOGON_FAIL = 0;
    int WECHAT_LOGON_CANCEL = 2;
    int WECHAT_LOGON_DENIED = 3;
    int WECHAT_LOGON_OTHER_ERROR = 4;
}
