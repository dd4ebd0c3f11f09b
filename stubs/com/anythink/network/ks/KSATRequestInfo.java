// Stand-in for the TopOn (AnyThink) SDK's request info of one ad network, com.anythink.network.ks.KSATRequestInfo.
package com.anythink.network.ks;

import c.a.d.c.i;

/**
 * The network's app id and ad posId a splash request should use.
 */
public class KSATRequestInfo extends i {
    private final String appId;
    private final String posId;

    public KSATRequestInfo(String appId, String posId) {
        this.appId = appId;
        this.posId = posId;
    }
}
