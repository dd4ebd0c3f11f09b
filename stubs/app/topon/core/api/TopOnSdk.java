// Stand-in for the TopOn (AnyThink) SDK's entry point (renamed app.topon.core.api.TopOnSdk).
package app.topon.core.api;

import android.content.Context;

import app.lorveno.LorveNo;
import app.sdk.core.common.lorveno.SdkRuntime;

import com.adsdk.core.model.common.SdkContext;

/**
 * Starts the SDK: the SDK's runtime holders get the application context, then the app id, app key
 * and context go to the SDK core, which runs its init.
 */
public class TopOnSdk {

    public static void init(Context context, String appId, String appKey, Object initListener) {
        Context appContext = context.getApplicationContext();
        SdkRuntime.getInstance().context = appContext;
        SdkContext.getInstance().context = appContext;
        LorveNo.getInstance().init(context, appId, appKey);
    }
}
