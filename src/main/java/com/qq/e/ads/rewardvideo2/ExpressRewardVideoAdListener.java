/*
 * Single-method listener interface whose implementers receive an AdError through one callback.
 */
package com.qq.e.ads.rewardvideo2;

import com.qq.e.comm.util.AdError;

public interface ExpressRewardVideoAdListener {

  /**
   * 广告出错时的回调
   */
  void a(AdError error);

}
