// Stand-in for the TopOn SDK's ad load request.
package app.ads.core.common;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LoadRequest {
    // RequestListener by request key.
    public Map<String, Object> listeners = new ConcurrentHashMap<>();
    public Context context;
    public String placementId;
}
