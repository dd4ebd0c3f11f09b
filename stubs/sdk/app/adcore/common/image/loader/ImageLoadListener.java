// Stand-in for the ad SDK's image loader listener interface.
package sdk.app.adcore.common.image.loader;

import android.graphics.Bitmap;

public interface ImageLoadListener {
    void onFail(String url, String errorCode);

    void onSuccess(String url, Bitmap bitmap);
}
