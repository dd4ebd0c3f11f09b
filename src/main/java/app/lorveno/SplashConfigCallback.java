/*
 * Logs a placement's fetched configuration to check its splash setup. On success it parses the
 * config string and lists its network firms; on failure it logs the error message. Both paths are
 * framed by start and end banner lines that name the placement.
 */
package app.lorveno;

import android.util.Log;

import app.ads.base.util.common.CommonUtil;
import app.ads.core.api.AdError;
import app.ads.core.common.ConfigCallback;
import app.ads.core.common.NetworkFirm;
import app.loader.PlacementConfig;

import java.util.List;

public final class SplashConfigCallback implements ConfigCallback {
  public final String placementId;

  /**
   * The manager argument is not kept; only the placement ID is stored, for use in the log lines.
   */
  public SplashConfigCallback(LorveNo manager, String placementId) {
    this.placementId = placementId;
  }

  @Override public final void onSuccess(Object data) {
    // The data is cast to String, so any other type throws ClassCastException here.
    String config = (String) data;
    PlacementConfig pc = PlacementConfig.parse(config);
    // adType is compared as a string. A placement whose adType is not 4 is logged as not Splash,
    // with its own start and end banners, and the firm list is skipped.
    if (!"4".equals(String.valueOf(pc.adType))) {
      Log.i(SdkKeys.tagPrefix,
          "********************************** Get Splash Config Start(" + placementId + ") *************************************");
      Log.i(SdkKeys.tagPrefix, "This placement(" + placementId + ") does not belong to Splash!");
      Log.i(SdkKeys.tagPrefix,
          "********************************** Get Splash Config End(" + placementId + ") *************************************");
      return;
    }
    Log.i(SdkKeys.tagPrefix,
        "********************************** Get Splash Config Start(" + placementId + ") *************************************");

    List<NetworkFirm> networkFirms = pc.networkFirms;
    // A null list and an empty list both take the else branch.
    if (networkFirms != null && networkFirms.size() != 0) {
      for (NetworkFirm networkFirm : networkFirms) {
        Log.i(SdkKeys.tagPrefix, "------------------------------------------------");
        Log.i(SdkKeys.tagPrefix, "Network Firm Id:" + networkFirm.firmId);
        Log.i(SdkKeys.tagPrefix, "AdSource Id:" + networkFirm.adSourceId);
        Log.i(SdkKeys.tagPrefix, "Network Content:" + networkFirm.networkContent);
        Log.i(SdkKeys.tagPrefix, "------------------------------------------------");
      }
    } else {
      // When there are no firms, the logged text is the description of an error built from code
      // 4004 with empty extra fields.
      AdError adError = CommonUtil.createError("4004", "", "");
      Log.i(SdkKeys.tagPrefix, adError.description);
    }

    Log.i(SdkKeys.tagPrefix,
        "********************************** Get Splash Config End(" + placementId + ") *************************************");
  }

  @Override public final void onFailed(String unused, AdError adError) {
    Log.i(SdkKeys.tagPrefix,
        "********************************** Get Splash Config Start(" + placementId + ") *************************************");

    Log.i(SdkKeys.tagPrefix,
        "This placement(" + placementId + ") request error:" + adError.getErrorMessage());

    Log.i(SdkKeys.tagPrefix,
        "********************************** Get Splash Config End(" + placementId + ") *************************************");
  }

  /**
   * Cancellation produces no log output.
   */
  @Override public final void onCancel() { }
}
