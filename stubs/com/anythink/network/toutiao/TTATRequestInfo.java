// Stand-in for the TopOn (AnyThink) SDK's request info of one ad network, com.anythink.network.toutiao.TTATRequestInfo.
package com.anythink.network.toutiao;

import c.a.d.c.i;

/**
 * The network's app id and ad slot id a splash request should use, and whether the slot is a
 * template (express) slot.
 */
public class TTATRequestInfo extends i {
    private final String appId;
    private final String slotId;
    private final boolean template;

    public TTATRequestInfo(String appId, String slotId, boolean template) {
        this.appId = appId;
        this.slotId = slotId;
        this.template = template;
    }
}
