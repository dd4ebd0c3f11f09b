/*
 * Carries the parameters of one ad request as a plain holder: each setter stores its argument
 * unchanged and returns the same instance, so a request is built in one chained expression and
 * then read back through the getters. Nothing is checked on the way in, so null references, zero
 * sizes and an unset gravity stay exactly as given.
 */
package com.telrotia.smallgamesdk.model;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * One ad request: the activity, code id, express size, position and container. Setters return this
 * config so calls can be chained.
 */
public class AdConfig {

    /**
     * Has a single constant, so TOUTIAO is the only non-null value sdk_type can hold; until
     * setSdk_type is called it stays null.
     */
    public enum SDK_TYPE {
        TOUTIAO
    }

    private Activity context;
    private String codeId;
    /**
     * Stays false until setExpress is called, just as expressW and expressH stay 0 until their
     * setters run.
     */
    private boolean express;
    private int expressW;
    private int expressH;
    private int gravity;
    private FrameLayout adContainer;
    private SDK_TYPE sdk_type;

    public Activity getContext() {
        return context;
    }

    public AdConfig setContext(Activity context) {
        this.context = context;
        return this;
    }

    public String getCodeId() {
        return codeId;
    }

    public AdConfig setCodeId(String codeId) {
        this.codeId = codeId;
        return this;
    }

    public boolean isExpress() {
        return express;
    }

    public AdConfig setExpress(boolean express) {
        this.express = express;
        return this;
    }

    public int getExpressW() {
        return expressW;
    }

    public AdConfig setExpressW(int expressW) {
        this.expressW = expressW;
        return this;
    }

    public int getExpressH() {
        return expressH;
    }

    public AdConfig setExpressH(int expressH) {
        this.expressH = expressH;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public AdConfig setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public FrameLayout getAdContainer() {
        return adContainer;
    }

    public AdConfig setAdContainer(FrameLayout adContainer) {
        this.adContainer = adContainer;
        return this;
    }

    public SDK_TYPE getSdk_type() {
        return sdk_type;
    }

    public AdConfig setSdk_type(SDK_TYPE sdk_type) {
        this.sdk_type = sdk_type;
        return this;
    }
}
