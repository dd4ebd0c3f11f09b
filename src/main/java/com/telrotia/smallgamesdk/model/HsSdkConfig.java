/*
 * Gathers the host's switches and ad callbacks in one mutable object. Each setter stores its
 * argument as given and returns this, so the whole config can be set in one chained expression.
 * Each getter returns exactly what was last set. The booleans start false, and the splash
 * container and every callback start null. Nothing here checks or copies these values, so any
 * getter may hand back null. There is one callback slot per ad kind.
 */
package com.telrotia.smallgamesdk.model;

import android.widget.FrameLayout;

import com.telrotia.smallgamesdk.callback.BannerAdCallBack;
import com.telrotia.smallgamesdk.callback.FullScreenVideoAdCallBack;
import com.telrotia.smallgamesdk.callback.InfoFlownAdCallback;
import com.telrotia.smallgamesdk.callback.InterstitialAdCallBack;
import com.telrotia.smallgamesdk.callback.RewardVideoAdCallBack;

/**
 * The host's SDK config: debug and emulator switches, the splash container and the ad callbacks.
 * Setters return this config so calls can be chained.
 */
public class HsSdkConfig {
    /**
     * All four booleans start false and are only read back through their is-getters; nothing in
     * this class acts on them.
     */
    private boolean debug;
    private boolean checkEmulator;
    /**
     * Null until setSplashContain is called, so a reader of getSplashContain has to allow for a
     * missing container.
     */
    private FrameLayout splashContain;
    private boolean splashOnResume;
    /**
     * Each callback slot holds a single listener: setting it again replaces the previous one, and
     * passing null clears it.
     */
    private BannerAdCallBack bannerAdCallBack;
    private InterstitialAdCallBack interstitialAdCallBack;
    private InfoFlownAdCallback infoFlowAdCallBack;
    private RewardVideoAdCallBack rewardVideoAdCallBack;
    private FullScreenVideoAdCallBack fullScreenVideoAdCallBack;

    public boolean isDebug() {
        return debug;
    }

    public HsSdkConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isCheckEmulator() {
        return checkEmulator;
    }

    public HsSdkConfig setCheckEmulator(boolean checkEmulator) {
        this.checkEmulator = checkEmulator;
        return this;
    }

    public FrameLayout getSplashContain() {
        return splashContain;
    }

    public HsSdkConfig setSplashContain(FrameLayout splashContain) {
        this.splashContain = splashContain;
        return this;
    }

    public boolean isSplashOnResume() {
        return splashOnResume;
    }

    public HsSdkConfig setSplashOnResume(boolean splashOnResume) {
        this.splashOnResume = splashOnResume;
        return this;
    }

    public BannerAdCallBack getBannerAdCallBack() {
        return bannerAdCallBack;
    }

    public HsSdkConfig setBannerAdCallBack(BannerAdCallBack bannerAdCallBack) {
        this.bannerAdCallBack = bannerAdCallBack;
        return this;
    }

    public InterstitialAdCallBack getInterstitialAdCallBack() {
        return interstitialAdCallBack;
    }

    public HsSdkConfig setInterstitialAdCallBack(InterstitialAdCallBack interstitialAdCallBack) {
        this.interstitialAdCallBack = interstitialAdCallBack;
        return this;
    }

    public InfoFlownAdCallback getInfoFlowAdCallBack() {
        return infoFlowAdCallBack;
    }

    public HsSdkConfig setInfoFlowAdCallBack(InfoFlownAdCallback infoFlowAdCallBack) {
        this.infoFlowAdCallBack = infoFlowAdCallBack;
        return this;
    }

    public RewardVideoAdCallBack getRewardVideoAdCallBack() {
        return rewardVideoAdCallBack;
    }

    public HsSdkConfig setRewardVideoAdCallBack(RewardVideoAdCallBack rewardVideoAdCallBack) {
        this.rewardVideoAdCallBack = rewardVideoAdCallBack;
        return this;
    }

    public FullScreenVideoAdCallBack getFullScreenVideoAdCallBack() {
        return fullScreenVideoAdCallBack;
    }

    public HsSdkConfig setFullScreenVideoAdCallBack(FullScreenVideoAdCallBack fullScreenVideoAdCallBack) {
        this.fullScreenVideoAdCallBack = fullScreenVideoAdCallBack;
        return this;
    }
}
