// Stand-in for the ad SDK's banner listener marker type handed to ListenerBridge.
package app.ad.model;

public interface BannerSource {
}
