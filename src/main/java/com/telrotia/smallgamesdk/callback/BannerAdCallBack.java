/*
 * Banner ad events for the host; every method gets the AdConfig of the ad concerned, and onError
 * also carries an int code and a message.
 */
package com.telrotia.smallgamesdk.callback;

import com.telrotia.smallgamesdk.model.AdConfig;

/**
 * Host callbacks for banner ads.
 */
public interface BannerAdCallBack {
    void onIdle(AdConfig adConfig);

    void onError(AdConfig adConfig, int code, String msg);

    void onAdShow(AdConfig adConfig);

    void onNativeAdLoad(AdConfig adConfig);

    void onAdClicked(AdConfig adConfig);

    void onRenderSuccess(AdConfig adConfig);
}
