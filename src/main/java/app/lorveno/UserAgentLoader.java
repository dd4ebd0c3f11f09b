/*
 * Fills DeviceInfo.userAgent from a cached preference value when the switch allows it. On the main
 * thread, it refreshes the value from the WebView defaults if the cache is empty or was saved
 * under a different OS release.
 */
package app.lorveno;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ads.base.util.common.CommonUtil;
import c.a.d.f.helpers.DeviceInfo;

public final class UserAgentLoader implements Runnable {
  public final Context context;

  public UserAgentLoader(LorveNo manager, Context context) {
    this.context = context;
  }

  @Override public final void run() {
    // Tracking happens before the switch check, so it runs even when the rest of the method is
    // skipped.
    LorveNo.getInstance().track("ua");

    boolean isEnabled;
    try {
      SwitchChecker switchChecker = SwitchChecker.of(LorveNo.getInstance().context);
      isEnabled = switchChecker.isEnabled();
    } catch (Exception ignore) {
      isEnabled = false;
    }

    if (!isEnabled) {
      return;
    }

    DeviceInfo.userAgent = CommonUtil.getString(context, SdkKeys.sdkTag, "local_ua", "");
    String cachedOs = CommonUtil.getString(context, SdkKeys.sdkTag, "local_os", "");

    // Example: if the cache was saved on release 13 and the device now runs 14, the agent is
    // fetched again. Off the main looper, the cached value is kept, even if it is empty.
    if (TextUtils.isEmpty(DeviceInfo.userAgent) || !Build.VERSION.RELEASE.equals(cachedOs)) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        try {
          String ua;
          if (Build.VERSION.SDK_INT >= 17) {
            ua = WebSettings.getDefaultUserAgent(context);
          } else {
            WebView webView = new WebView(context);
            CommonUtil.prepareWebView(webView);
            ua = webView.getSettings().getUserAgentString();
          }
          DeviceInfo.userAgent = ua;
          CommonUtil.putString(context, SdkKeys.sdkTag, "local_ua", DeviceInfo.userAgent);
          CommonUtil.putString(context, SdkKeys.sdkTag, "local_os", Build.VERSION.RELEASE);
        } catch (Throwable ignore) {
          // ignore
        }
      }
    }
  }
}
