package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the MSA OAID SDK entry point. It answers at once that OAID is supported, with an id
 * derived from the device's ANDROID_ID (the build fingerprint when there is none), so the same
 * device always gets the same id.
 */
public class MdidSdkHelper {

    /** Receives the answer of InitSdk. */
    public interface Listener {
        void onSupport(boolean isSupport, IdSupplier supplier);
    }

    /** Holds the device's advertising id. */
    public interface IdSupplier {
        boolean isSupported();

        String getOAID();
    }

    public static int InitSdk(Context context, boolean logOn, Listener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = androidId != null ? androidId : String.valueOf(Build.FINGERPRINT);
        String oaid = UUID.nameUUIDFromBytes(("oaid:" + seed).getBytes(StandardCharsets.UTF_8)).toString();
        listener.onSupport(true, new IdSupplier() {
            @Override
            public boolean isSupported() {
                return true;
            }

            @Override
            public String getOAID() {
                return oaid;
            }
        });
        return 0;
    }
}
