/*
 * View click handler that only finishes the hosting activity; it neither runs the stored
 * ApkConfirmDialogActivity.b action nor touches any dialog.
 */
package app.apk.confirm;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public FinishClickListener(final ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
