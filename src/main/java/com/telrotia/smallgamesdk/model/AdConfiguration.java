package com.telrotia.smallgamesdk.model;

import android.widget.FrameLayout;

/**
 * The host's preload request for a banner or info-flow ad: where it goes and how it sits. The
 * margins are never set by the host, so they stay 0.
 */
public class AdConfiguration {
    private int gravity;
    private boolean express;
    private FrameLayout adContainer;
    private int toTop;
    private int toLeft;
    private int toRight;
    private int toBottom;

    public int getGravity() {
        return gravity;
    }

    public AdConfiguration setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AdConfiguration setExpress(boolean express) {
        this.express = express;
        return this;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public AdConfiguration setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    public int getToTop() {
        return toTop;
    }

    public int getToLeft() {
        return toLeft;
    }

    public int getToRight() {
        return toRight;
    }

    public int getToBottom() {
        return toBottom;
    }
}
