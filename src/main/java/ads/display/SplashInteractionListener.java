/*
 * Reacts to a shown splash ad. Shows and clicks are written to AdDatabase as splash AdBean rows
 * keyed by the code id given at load, with the activity as the database context. Skip and
 * time-over both hide the splash through AdDisplayManager.hideSplash.
 */
package ads.display;

import android.app.Activity;
import android.view.View;

import app.ad.db.AdDatabase;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdBean;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    public final AdDisplayManager adManager;
    public final String  codeId;
    public final Activity activity;

    public SplashInteractionListener(AdDisplayManager adManager, String codeId, Activity activity) {
        this.adManager = adManager;
        this.codeId = codeId;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        HsLogUtil.d("onAdClicked");

        AdBean adBean = new AdBean(codeId, "splash", "onAdClicked", 1,
                                   System.currentTimeMillis() / 1000, 0);

        // This write runs directly on the callback thread, not through Task.callInBackground. It
        // uses the codeId given at load rather than adParameter.
        AdDatabase.getInstance(activity).saveAd(adBean);
    }

    @Override
    public void onAdShow(View view, int type) {
        HsLogUtil.d("onAdShow");

        // The timestamp is in whole seconds, so 12345 ms becomes 12.
        AdBean adBean = new AdBean(codeId, "splash", "onAdShow", 1,
                                   System.currentTimeMillis() / 1000, 0);

        AdDatabase.getInstance(activity).saveAd(adBean);
    }

    @Override
    public void onAdSkip() {
        HsLogUtil.d("onAdSkip");
        // Skip and time-over end the splash the same way, while show and click leave it on screen.
        AdDisplayManager.hideSplash(adManager);
    }

    @Override
    public void onAdTimeOver() {
        HsLogUtil.d("onAdTimeOver");
        AdDisplayManager.hideSplash(adManager);
    }

}
