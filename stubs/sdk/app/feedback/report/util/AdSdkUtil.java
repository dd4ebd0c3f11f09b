// Stand-in for the TopOn SDK's utilities (sdk.app.feedback.report.util): preferences, device id, OAID, errors, links.
package sdk.app.feedback.report.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;

import sdk.app.apk.callback.OaidCallback;

public final class AdSdkUtil {

    public static void saveValue(Context context, String file, String key, String value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String loadValue(Context context, String file, String key, String def) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    /** The device id, or "" without READ_PHONE_STATE or when the device gives none. Never throws. */
    public static String readDeviceId(Context context) {
        try {
            if (context.checkSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return id == null ? "" : id;
        } catch (Throwable t) {
            return "";
        }
    }

    /** Asks the OAID SDK; a supported, non-empty OAID is answered, anything else is an error. */
    public static void requestOaid(Context context, OaidCallback callback) {
        try {
            MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
                String oaid = supplier != null && supplier.isSupported() ? supplier.getOAID() : null;
                if (TextUtils.isEmpty(oaid)) {
                    callback.onOaidError();
                } else {
                    callback.onOaidResult(oaid, isSupport);
                }
            });
        } catch (Throwable t) {
            callback.onOaidError();
        }
    }

    public static Exception buildError(String code, String message) {
        return new Exception(code + ": " + message);
    }

    /** Opens the link in a viewer; an empty link or a missing viewer is ignored. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
