/*
 * OAID callback that hands a result to a thread waiting on a shared lock. A real OAID goes to
 * DeviceIdProvider.cachedOaid and is saved under the oaid key, then done[0] is set and all waiters
 * are woken.
 */
package app.oaid;

import android.content.Context;

import sdk.app.feedback.report.util.AdSdkUtil;
import app.lorveno.SdkKeys;

import java.util.regex.Pattern;

import sdk.app.apk.callback.OaidCallback;

public final class BlockingOaidCallback implements OaidCallback {
    public final Context appContext;
    public final Object lock;
    public final boolean[] done;

    public BlockingOaidCallback(Context context, Object lock, boolean[] done) {
        appContext = context;
        this.lock = lock;
        this.done = done;
    }

    @Override
    public final void onOaidResult(String oaid, boolean supported) {
        // Values made only of zeros and dashes, such as 00000000-0000, are not stored.
        if (!Pattern.matches("^[0-]+$", oaid)) {
            DeviceIdProvider.cachedOaid = oaid;
            AdSdkUtil.saveValue(appContext, SdkKeys.sdkTag, "oaid", oaid);
        }
        done[0] = true;
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Throwable th) {
        }
    }

    @Override
    public final void onOaidError() {
        // An error still sets the flag and wakes the waiters, so they stop without a value.
        done[0] = true;
        try {
            synchronized (lock) {
                lock.notifyAll();
            }
        } catch (Throwable th) {
        }
    }
}
