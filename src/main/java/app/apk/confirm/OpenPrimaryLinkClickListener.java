/*
 * View click handler that opens the ApkInfo primaryLink through AdSdkUtil.openUrl, with the
 * activity as context; the activity stays open.
 */
package app.apk.confirm;

import android.view.View;

import sdk.app.feedback.report.util.AdSdkUtil;

import sdk.app.adcore.common.ApkInfo;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class OpenPrimaryLinkClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;
    public final ApkInfo info;

    public OpenPrimaryLinkClickListener(ApkConfirmDialogActivity activity, ApkInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // The link is read when the click happens, not when the listener is built.
        AdSdkUtil.openUrl(activity, info.primaryLink);
    }
}
