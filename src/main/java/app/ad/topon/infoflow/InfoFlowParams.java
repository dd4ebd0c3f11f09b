package app.ad.topon.infoflow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ad.infoflow.AdContext;
import app.ad.infoflow.ViewHeightLogger;

import com.anythink.nativead.api.ATNativeAdView;
import com.telrotia.smallgamesdk.SDKPlatform;

/**
 * Renders a TopOn native (info-flow) ad into its ATNativeAdView: a full-width frame of the height
 * AdContext chose, with the "广告" label and the shared close button, which hides the info-flow ad.
 */
public class InfoFlowParams {
    public final Context context;
    public ImageView closeButton;
    /**
     * The rendered frame; set once render has run.
     */
    public View view;

    public InfoFlowParams(Context context) {
        this.context = context;
    }

    public void render(ATNativeAdView adView) {
        FrameLayout frame = new FrameLayout(context);
        frame.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AdContext.instance.nativeAdHeight));
        TextView label = new TextView(context);
        label.setText("广告");
        frame.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        if (closeButton != null) {
            // The close button is shared between renders: take it from the previous frame.
            if (closeButton.getParent() != null) {
                ((ViewGroup) closeButton.getParent()).removeView(closeButton);
            }
            closeButton.setOnClickListener(v -> SDKPlatform.getInstance().hideInfoFlownAd());
            frame.addView(closeButton);
        }
        view = frame;
        adView.addView(frame);
        frame.post(new ViewHeightLogger(this, frame));
    }
}
