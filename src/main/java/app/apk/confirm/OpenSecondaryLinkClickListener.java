/*
 * View click handler that opens the ApkInfo secondaryLink through AdSdkUtil.openUrl, with the
 * activity as context, and leaves the activity open.
 */
package app.apk.confirm;

import android.view.View;

import sdk.app.feedback.report.util.AdSdkUtil;

import sdk.app.adcore.common.ApkInfo;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class OpenSecondaryLinkClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;
    public final ApkInfo info;

    public OpenSecondaryLinkClickListener(ApkConfirmDialogActivity activity, ApkInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        // The field is read on each click, so the current secondaryLink is used.
        AdSdkUtil.openUrl(activity, info.secondaryLink);
    }
}
