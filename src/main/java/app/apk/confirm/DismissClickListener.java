/*
 * Dialog button handler that dismisses the dialog and then finishes the activity; it runs no
 * stored action.
 */
package app.apk.confirm;

import android.content.DialogInterface;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public DismissClickListener(final ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is gone before the activity ends.
        dialog.dismiss();
        activity.finish();
    }
}
