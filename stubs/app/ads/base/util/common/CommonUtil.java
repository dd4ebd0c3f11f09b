// Stand-in for the TopOn SDK's common utilities (app.ads.base.util.common): preferences, app-info report, errors.
package app.ads.base.util.common;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import app.ads.core.api.AdError;
import app.ads.core.common.AppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CommonUtil {
  /** Every app info reported, in order. */
  public static final List<AppInfo> reported = new CopyOnWriteArrayList<>();

  public static String getString(Context context, String file, String key, String def) {
    return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
  }

  public static void putString(Context context, String file, String key, String value) {
    context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }

  /** The WebView is only read for its settings, so it runs no script. */
  public static void prepareWebView(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(false);
  }

  public static void reportAppInfo(AppInfo appInfo) {
    reported.add(appInfo);
    System.out.println("report: app info appId=" + appInfo.appId);
  }

  public static AdError createError(String code, String platformCode, String platformMessage) {
    String text = "4004".equals(code) ? "No ad source (network firm) in this placement." : "Error";
    if (!TextUtils.isEmpty(platformCode) || !TextUtils.isEmpty(platformMessage)) {
      text += " (" + platformCode + ": " + platformMessage + ")";
    }
    return new AdError(code, "code:" + code + ", desc:" + text);
  }
}
