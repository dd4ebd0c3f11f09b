/*
 * Holds the logging tag and the string keys, each built by adding a suffix to tagPrefix.
 */
package app.lorveno;

public final class SdkKeys {

  /**
   * This field is not final, but the keys below are computed from it once, when the class is
   * initialized. Reassigning it later changes only the log tags that read it directly, not these
   * keys.
   */
  public static String tagPrefix = "anythink";
  public static final String sdkTag = tagPrefix + "_sdk";
  public static final String appIdTag = tagPrefix + "_appid";
  public static final String appKeyTag = tagPrefix + "_appkey";
  public static final String gaidTag = tagPrefix + "_gaid";

  public static final String placementLoadTag = tagPrefix + "_placement_load";
  public static final String crashTag = tagPrefix + "_crash";
  public static final String hbCacheFileTag = tagPrefix + "_hb_cache_file";
  public static final String onlineApiFileTag = tagPrefix + "_onlineapi_file";
  public static final String adxFileTag = tagPrefix + "adx_file";
  public static final String ownOfferIdImpressionTag = tagPrefix + "own_offerid_impression";
  public static final String placementStrategyUpdateCheckTag = tagPrefix + "_placement_strategy_update_check";
}
