/*
 * Builds full request URLs for the SDK's server endpoints. Each Cmd constant carries a path, and
 * getUrl puts a base in front of it at call time. The base is the sdk.base.url system property
 * when that is non-empty; otherwise it is the debug or the release host, chosen from SDKPlatform's
 * ad callback config.
 */
package com.telrotia.smallgamesdk.comm;

import com.telrotia.smallgamesdk.SDKPlatform;

public class SmallRouter {

    public static final String NO_DEBUG_BASE_URL = "https://api.sdkhost.example";
    public static final String DEBUG_BASE_URL = "http://192.168.3.57:8090";

    /**
     * Each path starts with "/" and is joined to the base by plain concatenation. For example,
     * LOGIN becomes NO_DEBUG_BASE_URL followed by /api/login, so a base ending in "/" gives a
     * double slash.
     */
    public enum Cmd {
        APP_CONFIG("/api/get_app_config"),
        LOGIN("/api/login"),
        ANDROID_CONFIG("/api/get_android_config"),
        LEVEL_UPDATE("/api/update_user"),
        AD_TRACK("/api/ad"),
        CUSTOM_TRACK("/api/incident"),
        LEVEL_DATA_TRACK("/api/level"),
        AD_LOG_TRACK("/api/ad_log"),
        REFRESH_TOKEN("/api/auth/token_refresh"),
        TOPON_CONFIG("/api/get_topon_config"),
        POST_USER_CONFIG("/api/post_user_level_config"),
        GET_USER_CONFIG("/api/get_user_level_config");
        public String cmd;

        Cmd(String cmd) {
            this.cmd = cmd;
        }

        public String value() {
            return this.cmd;
        }
    }

    /**
     * 获取接口全路径
     */
    public static String getUrl(Cmd cmd) {
        // The system property "sdk.base.url", when set, replaces the base URL.
        String base = System.getProperty("sdk.base.url");
        if (base != null && !base.isEmpty()) {
            return base + cmd.value();
        }
        // Reads the debug flag on every call, so flipping it changes later URLs.
        // SDKPlatform.getInstance() and its ad callback config must already be set up.
        return (SDKPlatform.getInstance().getAdCallbackConfig().isDebug() ? DEBUG_BASE_URL : NO_DEBUG_BASE_URL) + cmd.value();
    }

    public static String getValue(Cmd cmd) {
        return cmd.value();
    }


}
