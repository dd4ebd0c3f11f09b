// Stand-in for the TopOn (AnyThink) SDK's rounded image view: a plain ImageView.
package com.anythink.core.common.ui.component;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    public RoundImageView(Context context) {
        super(context);
    }
}
