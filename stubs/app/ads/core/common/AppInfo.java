// Stand-in for the TopOn SDK's app-info report holder (app.ads.core.common).
package app.ads.core.common;

public class AppInfo {
  public String appId;
}
