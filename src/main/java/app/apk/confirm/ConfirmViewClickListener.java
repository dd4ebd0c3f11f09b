/*
 * View click handler that runs the same confirm path as the dialog button: it runs
 * ApkConfirmDialogActivity.b when it is non-null, then finishes the activity.
 */
package app.apk.confirm;

import android.view.View;

import com.anythink.china.activity.ApkConfirmDialogActivity;

public final class ConfirmViewClickListener implements View.OnClickListener {
    public final ApkConfirmDialogActivity activity;

    public ConfirmViewClickListener(final ApkConfirmDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Runnable pendingAction = ApkConfirmDialogActivity.b;
        if (pendingAction != null) {
            pendingAction.run();
        }
        // The activity is finished even when no action was set.
        activity.finish();
    }
}
