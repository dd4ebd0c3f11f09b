/*
 * Implements i: a() forwards a fresh AdConfig to owner.infoFlowCallback.onNativeExpressAdLoad when
 * that callback is set, while a(o) only logs the value of adError.a() and does not notify the
 * callback.
 */
package app.ad.infoflow;

import c.a.f.b.i;

import com.telrotia.smallgamesdk.comm.HsLogUtil;
import com.telrotia.smallgamesdk.model.AdConfig;

import c.a.d.c.o;

public  class InfoFlowAdListener implements i {
    public final  AdContext owner;
    public InfoFlowAdListener(AdContext adContext) {
        this.owner = adContext;
    }

    @Override
    public void a() {
        if (owner.infoFlowCallback != null) {
            owner.infoFlowCallback.onNativeExpressAdLoad(new AdConfig());
        }
        HsLogUtil.d("topon - 原生（信息流） - 加载");

    }

    @Override
    public void a(o adError) {
        HsLogUtil.d("topon - 原生（信息流） - 加载  " + adError.a());

    }
}
