/*
 * Read-only holder of the ad settings: one app id string plus one AdIdItem per ad kind. With no
 * setters, callers can only read it, and any field that was never filled makes its getter return
 * null.
 */
package com.telrotia.smallgamesdk.model;

/**
 * The "data" object of /api/get_android_config: the Pangle app id and one entry per ad kind.
 */
public class AdParameter {
    private String toutiao_ad_appid;
    private AdIdItem banner_ad_id;
    private AdIdItem information_flow_ad_id;
    private AdIdItem interstitial_ad_id;
    private AdIdItem reward_video_ad_id;
    private AdIdItem video_ad_id;

    public String getToutiao_ad_appid() {
        return toutiao_ad_appid;
    }

    public AdIdItem getBanner_ad_id() {
        return banner_ad_id;
    }

    public AdIdItem getInformation_flow_ad_id() {
        return information_flow_ad_id;
    }

    public AdIdItem getInterstitial_ad_id() {
        return interstitial_ad_id;
    }

    public AdIdItem getReward_video_ad_id() {
        return reward_video_ad_id;
    }

    public AdIdItem getVideo_ad_id() {
        return video_ad_id;
    }
}
