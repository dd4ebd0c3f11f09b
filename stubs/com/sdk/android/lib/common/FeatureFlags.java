// Stand-in for the download SDK's feature switches (com.sdk.android.lib.common.FeatureFlags).
package com.sdk.android.lib.common;

/**
 * Feature bits read by the download cache; every bit is off unless a user sets it in {@link #mask}.
 */
public class FeatureFlags {
    public static volatile int mask;

    public static boolean isEnabled(int bit) {
        return (mask & bit) != 0;
    }
}
