/*
 * Handles the result of a splash ad request. Error and timeout hide the splash through hideSplash.
 * A loaded ad is stored on the manager and given an interaction listener that carries the code id
 * and the activity. Ads of the download interaction type also get a SplashDownloadListener.
 */
package ads.display;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telrotia.smallgamesdk.comm.HsLogUtil;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final AdDisplayManager adManager;
    public final Activity activity;
    public final String  codeId;

    public SplashLoadListener(AdDisplayManager adManager, Activity activity, String codeId) {
        this.adManager = adManager;
        this.activity = activity;
        this.codeId = codeId;
    }

    @Override
    public void onError(int code, String message) {
        HsLogUtil.d("开屏 code=" + code + "   msg=" + message);
        AdDisplayManager.hideSplash(adManager);
    }

    @Override
    public void onTimeout() {
        HsLogUtil.d("开屏广告加载超时");
        AdDisplayManager.hideSplash(adManager);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        HsLogUtil.d("开屏广告请求成功");
        if (ad == null) {
            // A null ad returns without hiding the splash container, unlike error and timeout.
            return;
        }

        // 设置广告交互监听
        adManager.splashAd = ad;
        ad.setSplashInteractionListener(
                new SplashInteractionListener(adManager,codeId, activity));

        // 处理广告下载监听
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Only ads whose interaction type is download get a download listener.
            ad.setDownloadListener(new SplashDownloadListener(adManager));
        }
    }

}
