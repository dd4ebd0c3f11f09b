package com.telrotia.smallgamesdk.comm;

import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.model.HsSdkConfig;

/**
 * Routes of the HS platform (/mobile/...), the twin of SmallRouter for the small-game platform.
 */
public class HsRouter {

    public static final String NO_DEBUG_BASE_URL = "https://hs.sdkhost.example";
    public static final String DEBUG_BASE_URL = "http://192.168.3.57:8090";

    public enum Cmd {
        GUEST_LOGIN("/mobile/login/anyLogin"),
        ACTIVATION("/mobile/activation/index");
        public String cmd;

        Cmd(String cmd) {
            this.cmd = cmd;
        }

        public String value() {
            return this.cmd;
        }
    }

    /**
     * The system property "sdk.base.url", when set, replaces the base URL. Otherwise the debug flag
     * picks the base; unlike SmallRouter this also works before SDKPlatform.init (activation is
     * reported from Application.onCreate), and then the release base is used.
     */
    public static String getUrl(Cmd cmd) {
        String base = System.getProperty("sdk.base.url");
        if (base != null && !base.isEmpty()) {
            return base + cmd.value();
        }
        HsSdkConfig config = SDKPlatform.getInstance().getAdCallbackConfig();
        return (config != null && config.isDebug() ? DEBUG_BASE_URL : NO_DEBUG_BASE_URL) + cmd.value();
    }
}
