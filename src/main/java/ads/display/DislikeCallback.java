/*
 * Handles the dislike dialog's outcomes through the shared AdDisplayManager. Each of its three
 * events stores false under "enableDisplaySplash" through SPUtils, and choosing a reason also
 * clears and hides the banner container.
 */
package ads.display;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final AdDisplayManager manager;

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The same false value is written on show, cancel and selection, so any dislike
        // interaction leaves the flag false.
        SPUtils.getInstance().put("enableDisplaySplash", false);

        // Choosing a reason removes the banner and hides the container, so bannerContainer must
        // be non-null here.
        manager.bannerContainer.removeAllViews();
        manager.bannerContainer.setVisibility(View.GONE);
    }
    @Override
    public void onCancel() {
        SPUtils.getInstance().put("enableDisplaySplash", false);
    }
    @Override
    public void onShow() {
        SPUtils.getInstance().put("enableDisplaySplash", false);
    }

    public DislikeCallback(AdDisplayManager mgr) {
        this.manager = mgr;
    }
}
