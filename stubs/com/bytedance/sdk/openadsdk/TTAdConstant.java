// Stand-in for the Pangle (CSJ) ad SDK's constants, com.bytedance.sdk.openadsdk.TTAdConstant.
package com.bytedance.sdk.openadsdk;

/**
 * The constants the app compares against or passes to a show.
 */
public class TTAdConstant {
    /** The interaction type of an ad that downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    /** The scene a full-screen or reward video is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS,
        CUSTOMIZE_SCENES
    }
}
