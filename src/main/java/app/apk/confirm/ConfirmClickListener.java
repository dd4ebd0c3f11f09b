/*
 * Dialog button handler that runs the static ApkConfirmDialogActivity.b action, if one is set, and
 * then finishes the activity.
 */
package app.apk.confirm;

import android.content.DialogInterface;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public ConfirmClickListener(final ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The field is read once, so the null check and the run see the same value.
        Runnable pendingAction = ApkConfirmDialogActivity.b;
        if (pendingAction != null) {
            pendingAction.run();
        }
        activity.finish();
    }
}
