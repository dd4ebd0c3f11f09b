/*
 * Full-screen video ad events for the host; every method receives the AdConfig of the ad
 * concerned.
 */
package com.telrotia.smallgamesdk.callback;

import com.telrotia.smallgamesdk.model.AdConfig;

/**
 * Host callbacks for full-screen video ads.
 */
public interface FullScreenVideoAdCallBack {
    void onLoadSuccess(AdConfig adConfig);

    void onAdShow(AdConfig adConfig);

    void onAdVideoBarClick(AdConfig adConfig);

    void onSkippedVideo(AdConfig adConfig);

    void onVideoComplete(AdConfig adConfig);

    /**
     * The only method here that carries an int code and a message besides the AdConfig.
     */
    void onError(AdConfig adConfig, int code, String msg);

    void onAdClose(AdConfig adConfig);

    void onCached(AdConfig adConfig);

    void onIdle(AdConfig adConfig);
}
