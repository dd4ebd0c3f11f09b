/*
 * Opens an ad's dislike dialog when the view it is attached to is clicked; with a null dialog the
 * click does nothing.
 */
package ads.display;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeClickListener implements View.OnClickListener {
    public final TTAdDislike dislike;

    @Override
    public void onClick(View view) {
        if (dislike != null) {
            dislike.showDislikeDialog();
        }
    }

    public DislikeClickListener(AdDisplayManager mgr, TTAdDislike ad) {
        this.dislike = ad;
    }
}
