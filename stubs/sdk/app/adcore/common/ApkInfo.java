// Stand-in for the ad SDK's APK info shown in the confirm dialog: the two links it opens.
package sdk.app.adcore.common;

public class ApkInfo {
    public String primaryLink;
    public String secondaryLink;
}
