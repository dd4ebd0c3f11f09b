// Stand-in for the TopOn (AnyThink) SDK's APK confirm dialog activity: a plain Activity holding the
// action that the confirm listeners of app.apk.confirm run.
package com.anythink.china.activity;

import android.app.Activity;

public class ApkConfirmDialogActivity extends Activity {
    /** The action a confirm click runs before the activity finishes; null for none. */
    public static Runnable b;
}
