// Stand-in for the Pangle (CSJ) ad SDK's dislike dialog, com.bytedance.sdk.openadsdk.TTAdDislike.
package com.bytedance.sdk.openadsdk;

/**
 * The "not interested" dialog of an express ad. Showing it reports onShow, then onCancel: the
 * stand-in's user closes it without choosing a reason.
 */
public class TTAdDislike {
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
            c.onCancel();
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
