/*
 * Holds constants shared across the SDK: two key alias strings, key names for the SPUtils
 * preference store, a result code, the permission list that the splash screen checks and requests,
 * a permission number and two online-time codes. PERMISSION_MUST is not final, so reassigning it
 * changes what later permission checks read.
 */
package com.telrotia.smallgamesdk.comm;

import android.Manifest;

public class Const {

    public static final String APP_KEY_ALIAS = "h_k";


    public static final String PUBLIC_KEY_ALIAS = "h_k_p";


    /**
     * TopOnSplashActivity.onPause writes false under ENABLE_DISPLAY_TOPON_SPLASH each time that
     * activity pauses.
     */
    public static class SP {
        public static final String WECHAT_LOGIN = "wechat_login";

        public static final String HS_TOKEN = "hs_token";
        public static final String SMALL_TOKEN = "small_token";

        public static final String ENABLE_DISPLAY_SPLASH = "enableDisplaySplash";
        public static final String ENABLE_DISPLAY_TOPON_SPLASH = "enableDisplayToponSplash";

    }

    public static class HttpCode {
        public static final int CODE_OK = 1;
    }


    /**
     * 权限列表
     */
    public static String[] PERMISSION_MUST = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE, // 为了获取网络状态
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.GET_TASKS
    };

    public static final int PERMISSION = 5;

    public static final int ONLINE_TIME_BEGIN = 1; // 上线
    public static final int ONLINE_TIME_END = 2; //    下线

}
