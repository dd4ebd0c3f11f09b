// Stand-in for the Pangle (CSJ) ad SDK's init settings, com.bytedance.sdk.openadsdk.TTAdConfig.
package com.bytedance.sdk.openadsdk;

/**
 * The settings handed to TTAdSdk.init: the app id and a few switches, kept as given.
 */
public class TTAdConfig {
    String appId;
    boolean useTextureView;
    boolean allowShowNotify;
    int[] directDownloadNetworkTypes = new int[0];
    boolean supportMultiProcess;
    String[] clearTaskResetActivities = new String[0];

    TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            config.useTextureView = useTextureView;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            config.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            config.directDownloadNetworkTypes = networkTypes.clone();
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            config.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder needClearTaskReset(String... activities) {
            config.clearTaskResetActivities = activities.clone();
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
