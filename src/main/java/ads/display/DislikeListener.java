/*
 * Answers the dislike dialog of express ads. Each of its three callbacks stores false under
 * enableDisplaySplash in SPUtils. Choosing a reason in onSelected also removes every view from the
 * manager's express container and hides it.
 */
package ads.display;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final AdDisplayManager adManager;

    public DislikeListener(AdDisplayManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onCancel() {
        SPUtils.getInstance().put("enableDisplaySplash", false);
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        SPUtils.getInstance().put("enableDisplaySplash", false);
        adManager.expressContainer.removeAllViews();
        adManager.expressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onShow() {
        SPUtils.getInstance().put("enableDisplaySplash", false);
    }

}
