// Stand-in for the ad SDK's banner ad base type that ListenerBridge builds its AdInfo from.
package app.ad.model;

public class BaseBannerAd {
}
