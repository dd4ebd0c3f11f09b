package com.telrotia.smallgamesdk;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import app.ad.AdSdkManager;
import app.topon.core.api.TopOnSdk;
import app.lorveno.LorveNo;
import app.lorveno.UserAgentLoader;
import app.topon.core.common.thread.pool.TaskExecutor;
import app.util.SdkUtils;

import com.anythink.network.toutiao.TTATInitManager;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

/**
 * The process-wide Application. It stores itself for static access, then starts the ad SDKs in
 * order.
 */
public class GameApplication extends Application {

    public static Application mApplication;
    public static final String TOP_ON_APP_KEY = "YOUR_TOPON_APP_KEY";
    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before any SDK init runs, so getApplication() returns this instance from
        // here on. Before onCreate it returns null.
        mApplication = this;
        // The generic ad manager starts before TopOn and regardless of whether a TopOn app id is
        // configured.
        AdSdkManager.getInstance().init(this);
        initTopOn();
    }

    private void initTopOn() {
        // Direct download is switched off before TopOn starts, so the setting is already in place
        // when init runs.
        TTATInitManager.getInstance().setIsOpenDirectDownload(false);
        String appId = SdkUtils.getConfigValue(this, "topon_appid");
        // With no "topon_appid" meta-data, the method returns here. That skips both TopOn init and
        // the WebView directory step below.
        if (TextUtils.isEmpty(appId)) {
            HsLogUtil.e("没有配置 topOn appid");
            return;
        }
        // queue the user-agent loader without delay
        LorveNo lorveNo = LorveNo.getInstance();
        // The user-agent loader is queued with zero delay on the executor, so it runs after the
        // TopOn init call below has set LorveNo's context.
        TaskExecutor.getInstance().post(new UserAgentLoader(lorveNo, this), 0L);
        TopOnSdk.init(getApplicationContext(), appId, TOP_ON_APP_KEY, null);

        // Application.getProcessName() and WebView.setDataDirectorySuffix() exist only from API 28
        // on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String packName = GameApplication.getProcessName();
            // Only processes other than the main one get a suffix. From Android 9, processes
            // cannot share a WebView data directory, and the suffix must be set before that
            // process first uses WebView.
            if (!getPackageName().equals(packName)) {
                // give each non-main process its own WebView data directory
                WebView.setDataDirectorySuffix(packName);
            }
        }
    }

    public static Application getApplication() {
        return mApplication;
    }
}
