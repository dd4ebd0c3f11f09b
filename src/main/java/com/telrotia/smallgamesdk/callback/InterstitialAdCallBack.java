/*
 * Interstitial ad events for the host; every method receives the AdConfig of the ad concerned.
 */
package com.telrotia.smallgamesdk.callback;

import com.telrotia.smallgamesdk.model.AdConfig;

/**
 * Host callbacks for interstitial ads.
 */
public interface InterstitialAdCallBack {
    /**
     * Only this method carries an int code and a message besides the AdConfig.
     */
    void onError(AdConfig adConfig, int code, String msg);

    void onAdClose(AdConfig adConfig);

    void onAdShow(AdConfig adConfig);

    void onNativeAdLoad(AdConfig adConfig);

    void onAdClicked(AdConfig adConfig);

    void onCached(AdConfig adConfig);

    void onVideoComplete(AdConfig adConfig);

    void onSkippedVideo(AdConfig adConfig);
}
