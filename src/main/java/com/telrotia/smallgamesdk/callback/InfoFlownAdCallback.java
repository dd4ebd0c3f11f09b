/*
 * Native express ad events for the host; each method receives the AdConfig of the ad concerned.
 */
package com.telrotia.smallgamesdk.callback;

import com.telrotia.smallgamesdk.model.AdConfig;

/**
 * Host callbacks for info-flow (native express) ads.
 */
public interface InfoFlownAdCallback {
    void onError(AdConfig adConfig, int code, String msg);

    void onAdShow(AdConfig adConfig);

    void onNativeExpressAdLoad(AdConfig adConfig);

    void onAdClicked(AdConfig adConfig);

    void onRenderSuccess(AdConfig adConfig);

    /**
     * A rendering failure is reported apart from onError, with its own code and message.
     */
    void onRenderFail(AdConfig adConfig, int code, String msg);
}
