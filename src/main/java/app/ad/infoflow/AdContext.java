/*
 * Holds shared, mutable ad state in a single static instance. That state covers the Context and
 * Activity, a host callback for each ad format, the loaded ad objects, containers and native ad
 * sizes, and one *Ecpm value per format. It also builds a close button whose sizes are in dp and
 * scaled by the Activity's screen density.
 */
package app.ad.infoflow;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.a.a.b.g;
import c.a.f.b.d_2;
import c.a.f.b.o;

import com.anythink.nativead.api.ATNativeAdView;
import com.telrotia.smallgamesdk.DrawableResources;
import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.model.topon.TopOnAdConfig;

public  class AdContext {
    public Context context;
    public g bannerView;
    public Activity activity;

    public d_2 nativeAd;
    public ATNativeAdView nativeAdView;
    public TopOnAdConfig adConfig;
    public BannerAdCallBack bannerCallback;
    public InterstitialAdCallBack interstitialCallback;
    public FullScreenVideoAdCallBack fullScreenCallback;
    public RewardVideoAdCallBack rewardCallback;
    public InfoFlownAdCallback infoFlowCallback;

    public FrameLayout bannerContainer;
    public ImageView closeButton;
    public int nativeAdWidth;
    public int nativeAdHeight;
    /**
     * Created when the class loads; all fields are public and are read and written directly by the
     * code that holds the instance.
     */
    public static AdContext instance = new AdContext();

    /**
     * These fields default to 0.0; InfoFlowEventListener overwrites infoFlowEcpm on each show or
     * click that comes with an entity.
     */
    public double bannerEcpm;
    public double interstitialEcpm;
    public double fullScreenEcpm;
    public double rewardEcpm;
    public double infoFlowEcpm;

    public c.a.e.b.k fullScreenAd;
    public c.a.e.b.k interstitialAd;

    public o currentNativeAd;
    public c.a.h.b.k rewardVideoAd;
    public FrameLayout nativeContainer;

    /**
     * Needs activity to be set, and rounds to the nearest pixel by adding 0.5 before truncating:
     * at density 2.75, 5 dp gives 13.75 + 0.5 = 14.25, which becomes 14 px.
     */
    public int dpToPx(float dp) {
        // 获取屏幕密度
        float density = activity.getResources().getDisplayMetrics().density;
        // 将dp值乘以密度并转为int类型
        return (int) (dp * density + 0.5f);
    }

    /**
     * Builds the button only on the first call and later calls keep it; it is not added to any
     * container here, so the caller must attach it. At density 2.0 it is a 60 px square with 10 px
     * padding and 4 px top and right margins.
     */
    public final void addCloseButton() {
        if (closeButton == null) {
            closeButton = new ImageView(activity);
            closeButton.setImageResource(DrawableResources.ad_close);

            // 设置关闭按钮的内边距和外边距
            int padding = dpToPx(5); // 内边距5dp
            int margin = dpToPx(2); // 外边距2dp
            int size = dpToPx(30);

            closeButton.setPadding(padding, padding, padding, padding);

            // 使用LayoutParams设置按钮大小和外边距
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(
                    size, // 宽度
                    size  // 高度
            );
            closeParams.topMargin = margin; // 距顶部外边距
            closeParams.rightMargin = margin; // 距右侧外边距
            closeParams.gravity = Gravity.RIGHT | Gravity.TOP; // 对齐方式为右上

            closeButton.setLayoutParams(closeParams);
        }
    }
}
