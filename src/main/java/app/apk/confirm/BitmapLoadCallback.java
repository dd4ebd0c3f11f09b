/*
 * Image-load listener that sets a loaded bitmap on one RoundImageView, but only when the loaded
 * URL matches the URL this callback was made for.
 */
package app.apk.confirm;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.anythink.china.activity.ApkConfirmDialogActivity;
import com.anythink.core.common.ui.component.RoundImageView;

import sdk.app.adcore.common.image.loader.ImageLoadListener;

public final class BitmapLoadCallback implements ImageLoadListener {
    public final ApkConfirmDialogActivity activity;

    public final String imageUrl;

    public final RoundImageView imageView;

    public BitmapLoadCallback(ApkConfirmDialogActivity activity, String imageUrl, RoundImageView imageView) {
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public final void onFail(String url, String eCode) {
    }

    @Override
    public final void onSuccess(String url, Bitmap bitmap) {
        // A result for any other URL is dropped, so a late load cannot overwrite the view.
        if (TextUtils.equals(url, imageUrl)) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
