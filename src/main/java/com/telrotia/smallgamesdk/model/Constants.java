package com.telrotia.smallgamesdk.model;

/**
 * Process-wide values shared across the SDK.
 */
public class Constants {
    /**
     * The device OAID (or its placeholder), written once the OAID lookup answers.
     */
    public static String UUID;
}
