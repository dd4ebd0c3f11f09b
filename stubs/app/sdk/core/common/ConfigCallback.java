// Stand-in for the TopOn SDK's config-request callback (app.sdk.core.common).
package app.sdk.core.common;

import app.sdk.core.api.AdError2;

public interface ConfigCallback {
    void onSuccess(Object result);

    void onFailure(String message, AdError2 error);

    void onCancel();
}
