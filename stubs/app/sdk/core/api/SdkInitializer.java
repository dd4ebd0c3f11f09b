// Stand-in for the TopOn SDK's network-adapter init interface (app.sdk.core.api).
package app.sdk.core.api;

import android.content.Context;

import java.util.Map;

public interface SdkInitializer {
    void initSDK(Context context, Map<String, Object> config);
}
