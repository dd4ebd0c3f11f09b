// Stand-in for the TopOn (AnyThink) SDK's request info of one ad network, com.anythink.network.gdt.GDTATRequestInfo.
package com.anythink.network.gdt;

import c.a.d.c.i;

/**
 * The network's app id and ad unitId a splash request should use.
 */
public class GDTATRequestInfo extends i {
    private final String appId;
    private final String unitId;

    public GDTATRequestInfo(String appId, String unitId) {
        this.appId = appId;
        this.unitId = unitId;
    }
}
