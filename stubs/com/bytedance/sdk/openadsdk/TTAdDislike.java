// Stand-in for the Pangle (CSJ) ad SDK's dislike dialog, com.bytedance.sdk.openadsdk.TTAdDislike.
package com.bytedance.sdk.openadsdk;

/**
 * The "not interested" dialog of an express ad. Showing it reports onShow, then onSelected: the
 * stand-in's user picks the first reason.
 */
public class TTAdDislike {
    static final String REASON = "不感兴趣";

    private DislikeInteractionCallback callback;

    TTAdDislike(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public void showDislikeDialog() {
        TTAdNative.post(() -> {
            DislikeInteractionCallback c = callback;
            if (c == null) {
                return;
            }
            c.onShow();
            c.onSelected(0, REASON, false);
        });
    }

    public void setDislikeInteractionCallback(DislikeInteractionCallback callback) {
        this.callback = callback;
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();

        void onShow();
    }
}
