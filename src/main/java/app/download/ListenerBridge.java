/*
 * Forwards DownloadStatusListener events to an AdDownloadListener, passing the AdInfo built from
 * the banner ad ahead of each event's own arguments. The listener is held through a WeakReference,
 * so once it is collected, events are dropped without error. A reference is kept only when the
 * BannerSource given to the constructor also implements AdDownloadListener. Otherwise every event
 * is ignored, although the AdInfo is still built.
 */
package app.download;

import java.lang.ref.WeakReference;

import adsdk.download.AdDownloadListener;
import adsdk.download.DownloadStatusListener;
import app.ad.model.AdInfo;
import app.ad.model.BannerSource;
import app.ad.model.BaseBannerAd;

public final class ListenerBridge implements DownloadStatusListener {
    /**
     * Built lazily on the first event and reused for all later ones.
     */
    public AdInfo info;
    public BaseBannerAd source;
    /**
     * Null when no suitable listener was supplied; get() returns null once the listener is
     * collected.
     */
    public WeakReference<AdDownloadListener> ref;


    /**
     * A null listener, or one that is not an AdDownloadListener, leaves ref null.
     */
    public ListenerBridge(BaseBannerAd source, BannerSource listener) {
        this.source = source;
        if (listener != null) {
            if (listener instanceof AdDownloadListener) {
                this.ref = new WeakReference<AdDownloadListener>((AdDownloadListener) listener);
            }
        }
    }

    @Override
    public void onInstalled(String packageName, String tag) {
        // Each handler repeats this lazy build, so whichever event arrives first creates the
        // AdInfo.
        if (info == null) {
            info = AdInfo.from(source);
        }
        // Reads the target once into a local, so the null check and the call use the same object
        // even if the referent is cleared meanwhile.
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onInstalled(info, packageName, tag);
        }
    }

    @Override
    public void onDownloadActive(long timeBegin, long timeEnd, String packageName, String tag) {
        if (info == null) {
            info = AdInfo.from(source);
        }
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onDownloadActive(info, timeBegin, timeEnd, packageName, tag);
        }
    }

    @Override
    public void onDownloadFinished(long time, String packageName, String tag) {
        if (info == null) {
            info = AdInfo.from(source);
        }
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onDownloadFinished(info, time, packageName, tag);
        }
    }

    @Override
    public void onDownloadPaused(long timeBegin, long timeEnd, String packageName, String tag) {
        if (info == null) {
            info = AdInfo.from(source);
        }
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onDownloadPaused(info, timeBegin, timeEnd, packageName, tag);
        }
    }

    @Override
    public void onDownloadFailed(long speed, long progress, String packageName, String tag) {
        if (info == null) {
            info = AdInfo.from(source);
        }
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onDownloadFailed(info, speed, progress, packageName, tag);
        }
    }

    @Override
    public void onDownloadStarted(long speed, long progress, String packageName, String tag) {
        if (info == null) {
            info = AdInfo.from(source);
        }
        AdDownloadListener listener = ref == null ? null : ref.get();
        if (listener != null) {
            listener.onDownloadStarted(info, speed, progress, packageName, tag);
        }
    }
}
