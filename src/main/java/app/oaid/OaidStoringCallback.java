package app.oaid;

import android.content.Context;

import sdk.app.feedback.report.util.AdSdkUtil;
import app.lorveno.SdkKeys;

import java.util.regex.Pattern;

import sdk.app.apk.callback.OaidCallback;

public final class OaidStoringCallback implements OaidCallback {
    public final Context appContext;

    public OaidStoringCallback(Context context) {
        appContext = context;
    }

    @Override
    public final void onOaidResult(String oaid, boolean supported) {
        // an OAID made only of zeros and dashes is a placeholder, not a real id
        if (Pattern.matches("^[0-]+$", oaid)) {
            return;
        }
        // The OAID is kept in memory and persisted, so later getOaid calls return it without a new
        // request. The supported flag is not used.
        DeviceIdProvider.cachedOaid = oaid;
        AdSdkUtil.saveValue(appContext, SdkKeys.sdkTag, "oaid", oaid);
    }

    /**
     * Errors are ignored. Nothing is cached, so a later getOaid call requests the OAID again.
     */
    @Override
    public final void onOaidError() {
    }
}
