/*
 * Nests only the Callback interface; DownloadJob calls onUpdate per percent step, onAction on
 * cancel, onSuccess and onFail.
 */
package app.download;

/**
 * Holds the callback a download reports its events to.
 */
public final class DownloadEngine {
    public interface Callback {
        void onSuccess(DownloadOffer offer, long cost);

        void onUpdate(DownloadOffer offer, long current, long total);

        void onAction(DownloadOffer offer, long startOffset, long endOffset, int action);

        void onFail(DownloadOffer offer, String msg);

        void onStartBefore(DownloadOffer offer, long startOffset, long endOffset);
    }
}
