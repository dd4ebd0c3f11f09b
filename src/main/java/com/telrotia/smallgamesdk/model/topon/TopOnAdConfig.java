/*
 * Read-only holder for the five TopOn ad id entries, one AdIdItem per ad kind. Unlike AdParameter
 * it has no app id field. With no setters, any entry that was never filled reads back as null.
 */
package com.telrotia.smallgamesdk.model.topon;

import com.telrotia.smallgamesdk.model.AdIdItem;

/**
 * The "data" object of /api/get_topon_config: one TopOn placement per ad kind.
 */
public class TopOnAdConfig {
    private AdIdItem banner_ad_id;
    private AdIdItem information_flow_ad_id;
    private AdIdItem interstitial_ad_id;
    private AdIdItem reward_video_ad_id;
    private AdIdItem video_ad_id;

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
