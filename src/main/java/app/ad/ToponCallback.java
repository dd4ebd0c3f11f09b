/*
 * Turns the TopOn configuration response into ready ad loaders on the shared AdContext. The body
 * is parsed into a ToponResult and rejected unless status is 1 and data is present. Then each ad
 * type gets a loader built on the SDKPlatform activity, the matching app callback and a listener
 * that holds the AdContext. Reward video, interstitial, full-screen video, banner and native feed
 * are set up in that order, and the native ad view is created only if none exists yet.
 */
package app.ad;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import topon.banner.BannerHolder;
import topon.interstitial.ScreenAdLoader;
import topon.nativead.NativeFeedLoader;
import topon.reward.RewardVideoLoader;

import app.ad.infoflow.AdContext;
import app.ad.infoflow.BannerAdListener;
import app.ad.infoflow.FullScreenVideoAdListener;
import app.ad.infoflow.InfoFlowAdListener;
import app.ad.infoflow.InterstitialAdListener;
import app.ad.infoflow.RewardVideoAdListener;
import app.net.HttpHelper;

import com.anythink.nativead.api.ATNativeAdView;
import com.telrotia.smallgamesdk.GameApplication;
import com.telrotia.smallgamesdk.SDKPlatform;
import com.telrotia.smallgamesdk.json.JsonUtil;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.topon.TopOnAdConfig;
import com.telrotia.smallgamesdk.model.topon.ToponResult;

public class ToponCallback implements HttpHelper.ResultCallback {
    /**
     * The AdSdkManager argument is not kept.
     */
    public ToponCallback(AdSdkManager adSdkManager) {
    }

    @Override
    public void onSuc(String result) {
        HsLogUtil.d("topon 配置数据请求 " + result);
        if (TextUtils.isEmpty(result)) {
            HsLogUtil.e("topon 配置数据请求失败：" + "result =" + result);
            return;
        }
        ToponResult toponResult = JsonUtil.fromJson(result, ToponResult.class);
        if (toponResult == null || toponResult.getStatus() != 1) {
            HsLogUtil.e("topon 配置数据请求失败：" + "toponResult.getStatus() =" + (toponResult == null ? null : toponResult.getStatus()));
            return;
        }
        AdContext instance = AdContext.instance;

        TopOnAdConfig topOnAdConfig = toponResult.getData();
        if (topOnAdConfig == null) {
            HsLogUtil.e("toponcinfig == null");
            return;
        }
        // The config and both contexts are stored before any loader is built, because every loader
        // takes instance.activity.
        instance.adConfig = topOnAdConfig;

        instance.context = GameApplication.getApplication().getApplicationContext();

        // SDKPlatform must already hold the activity, since every loader below is built with it
        // and the banner width is read from its resources.
        instance.activity = SDKPlatform.getInstance().getActivity();

        // Each ad id entry in the config must be non-null.
        instance.rewardVideoAd = new RewardVideoLoader(instance.activity, topOnAdConfig.getReward_video_ad_id().getValue());
        instance.rewardCallback = SDKPlatform.getInstance().getAdCallbackConfig().getRewardVideoAdCallBack();
        instance.rewardVideoAd.listener = new RewardVideoAdListener(instance);

        instance.interstitialAd = new ScreenAdLoader(instance.activity, topOnAdConfig.getInterstitial_ad_id().getValue());
        instance.interstitialCallback = SDKPlatform.getInstance().getAdCallbackConfig().getInterstitialAdCallBack();
        if (null != instance.interstitialAd)
            instance.interstitialAd.listener = new InterstitialAdListener(instance);
        //        全屏视频
        instance.fullScreenAd = new ScreenAdLoader(instance.activity, topOnAdConfig.getVideo_ad_id().getValue());
        instance.fullScreenCallback = SDKPlatform.getInstance().getAdCallbackConfig().getFullScreenVideoAdCallBack();
        if (null != instance.fullScreenAd)
            instance.fullScreenAd.listener = new FullScreenVideoAdListener(instance);
//        banner
        instance.bannerView = new BannerHolder(instance.activity);
        instance.bannerView.setPlacementId(topOnAdConfig.getBanner_ad_id().getValue());
        instance.bannerCallback = SDKPlatform.getInstance().getAdCallbackConfig().getBannerAdCallBack();

        if (null != instance.bannerView) {
            // The banner spans the full screen width in pixels, with a height that wraps its
            // content.
            int screenWidth = instance.activity.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams bannerParams = new FrameLayout.LayoutParams(screenWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            instance.bannerView.setLayoutParams(bannerParams);
        }
        if (null != instance.bannerView) {
            instance.bannerView.setBannerAdListener(new BannerAdListener(instance));
        }
        //信息流
        String nativeAdId = topOnAdConfig.getInformation_flow_ad_id().getValue();
        instance.infoFlowCallback = SDKPlatform.getInstance().getAdCallbackConfig().getInfoFlowAdCallBack();

        instance.addCloseButton();
        instance.nativeAd = new NativeFeedLoader(instance.activity, nativeAdId, new InfoFlowAdListener(instance));
        // An existing native view is kept across repeated config responses, while the loaders
        // above are replaced each time.
        if (instance.nativeAdView == null) {
            instance.nativeAdView = new ATNativeAdView(instance.activity);
        }
    }


    @Override
    public void onFail(String errorMsg) {
        // Only logs, so AdContext keeps whatever an earlier successful response set.
        HsLogUtil.e("topon 配置数据请求失败：" + "err =" + errorMsg);
    }
}
