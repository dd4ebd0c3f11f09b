/*
 * Loads a rewarded video ad through the Toutiao SDK when run. It first fills in a default code ID
 * from the manager's ad parameters if the config lacks a usable one. It then builds the slot
 * through AdDisplayManager and passes it, with a RewardVideoLoadListener, to the SDK's native
 * loader.
 */
package app.ad;

import ads.display.AdDisplayManager;
import ads.display.RewardVideoLoadListener;

import app.util.SdkUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;
import com.telrotia.smallgamesdk.model.AdConfig;

public class RewardVideoAdLoader implements Runnable {


    public final AdSdkManager manager;
    public final AdConfig config;
    public final RewardVideoAdCallBack callback;

    public RewardVideoAdLoader(AdSdkManager manager, AdConfig config, RewardVideoAdCallBack callback) {
        this.manager = manager;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public void run() {

        if (config.getSdk_type() == AdConfig.SDK_TYPE.TOUTIAO) {
            // A null code ID, or one of length 0 or 1, is replaced with the reward video ad ID;
            // this writes into the caller's config object, so later users of it see the default
            // too.
            if(config.getCodeId()==null||config.getCodeId().length()<=1){
                config.setCodeId(manager.adParameter.getReward_video_ad_id().getValue());
            }
            AdDisplayManager adManager = AdDisplayManager.getInstance();
            // The slot must be built after the code ID fix-up above, or it would carry the missing
            // ID.
            AdSlot slot = adManager.buildAdSlot(config);
            SdkUtils.getAdManager().createAdNative(config.getContext())
                    .loadRewardVideoAd(slot, new RewardVideoLoadListener(adManager, callback, config));
        }
    }
}
