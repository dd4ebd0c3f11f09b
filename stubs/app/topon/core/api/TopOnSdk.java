// Stand-in for the TopOn (AnyThink) SDK's entry point (renamed app.topon.core.api.TopOnSdk).
package app.topon.core.api;

import android.content.Context;

import com.adsdk.core.model.common.SdkContext;

/**
 * Starts the SDK: the app id, app key and context go to the SDK core, which runs its init, and
 * the SDK's runtime holders get the application context.
 */
public class TopOnSdk {

    public static void init(Context context, String appId, String appKey, Object initListener) {
        Context appContext = context.getApplicationContext();
        SdkContext.getInstance().context = appContext;
        // TODO: app.sdk.core.common.lorveno.SdkRuntime.getInstance().context = appContext; once it lands on main.
        // TODO: app.lorveno.LorveNo.getInstance().init(context, appId, appKey); once LorveNo lands on main.
    }
}
