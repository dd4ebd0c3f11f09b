/*
 * Single-method listener interface whose implementers receive an AdError through one callback.
 */
package com.qq.e.ads.interstitial3;

import com.qq.e.comm.util.AdError;

public interface ExpressInterstitialAdListener {

  /**
   * 广告出错时的回调
   */
  void a(AdError error);

}
