// Stand-in for the Pangle (CSJ) ad SDK's express (template) ad, com.bytedance.sdk.openadsdk.TTNativeExpressAd.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.function.Consumer;

/**
 * A loaded express ad (banner or info flow). Its view is a FrameLayout holding one plain creative
 * View and a small dislike button: the express view is as wide as the accepted width (else
 * MATCH_PARENT) and wraps its height. render() reports onRenderSuccess; each attach of the view to
 * a window reports onAdShow; a click on the creative reports onAdClicked; a click on the dislike
 * button opens the dislike dialog with the callback given to setDislikeCallback. Every answer is
 * posted to the main looper and goes to the listener held when it is delivered. After destroy()
 * it reports nothing.
 */
public class TTNativeExpressAd {
    static final int INTERACTION_TYPE = 0;
    static final int DISLIKE_SIZE = 40;

    private final FrameLayout view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAppDownloadListener downloadListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot slot) {
        width = slot.expressWidth;
        height = slot.expressHeight;
        view = new FrameLayout(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                width > 0 ? (int) width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View creative = new View(context);
        creative.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? (int) height : ViewGroup.LayoutParams.WRAP_CONTENT));
        creative.setOnClickListener(v -> deliver(l -> l.onAdClicked(view, INTERACTION_TYPE)));
        view.addView(creative);
        View dislike = new View(context);
        dislike.setLayoutParams(new FrameLayout.LayoutParams(DISLIKE_SIZE, DISLIKE_SIZE, Gravity.TOP | Gravity.END));
        dislike.setOnClickListener(v -> new TTAdDislike(dislikeCallback).showDislikeDialog());
        view.addView(dislike);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                deliver(l -> l.onAdShow(view, INTERACTION_TYPE));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    private void deliver(Consumer<ExpressAdInteractionListener> event) {
        TTAdNative.post(() -> {
            ExpressAdInteractionListener l = listener;
            if (!destroyed && l != null) {
                event.accept(l);
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void render() {
        deliver(l -> l.onRenderSuccess(view, width, height));
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        downloadListener = null;
        dislikeCallback = null;
    }

    public TTAdDislike getDislikeDialog(Activity activity) {
        return new TTAdDislike(dislikeCallback);
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
