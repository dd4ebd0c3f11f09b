// Stand-in for the TopOn (AnyThink) SDK's native ad container, com.anythink.nativead.api.ATNativeAdView.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The container a native ad is rendered into: a plain FrameLayout.
 */
public class ATNativeAdView extends FrameLayout {

    public ATNativeAdView(Context context) {
        super(context);
    }
}
