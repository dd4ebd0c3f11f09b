// Stand-in for the TopOn SDK's config-request callback (placement and bid configs).
package app.ads.core.common;

import app.ads.core.api.AdError;

public interface ConfigCallback {
    void onSuccess(Object result);

    void onFailed(String code, AdError error);

    void onCancel();
}
