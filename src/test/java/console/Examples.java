/*
 * Runs one short example chosen by the first console argument. Three of them get the Robolectric
 * application context, and download gets a URL argument. The confirm example opens a fresh
 * ApkConfirmDialogActivity for each listener, so a finish caused by one listener does not carry
 * over to the next. It then clicks or calls that listener and prints the outcome: whether the
 * activity is finishing, which intent a link started, or whether the icon got a drawable.
 */
package console;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;

import ad.bid.cache.BidExample;
import app.apk.confirm.BitmapLoadCallback;
import app.apk.confirm.ConfirmClickListener;
import app.apk.confirm.ConfirmViewClickListener;
import app.apk.confirm.DismissClickListener;
import app.apk.confirm.FinishClickListener;
import app.apk.confirm.OpenPrimaryLinkClickListener;
import app.apk.confirm.OpenSecondaryLinkClickListener;
import app.download.DownloadExample;
import app.oaid.OaidExample;

import com.anythink.china.activity.ApkConfirmDialogActivity;
import com.anythink.core.common.ui.component.RoundImageView;

import download.cache.CacheExample;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sdk.app.adcore.common.ApkInfo;

/** The console's {@code example <name> [args]}: the short example of each library part. */
final class Examples {

    /**
     * Only static members, so the class is never instantiated.
     */
    private Examples() {
    }

    static void run(String[] args) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With no arguments the switch sees the empty string and falls through to the usage line.
        switch (args.length == 0 ? "" : args[0]) {
            case "bid":
                BidExample.run(context);
                break;
            case "cache":
                CacheExample.run(context);
                break;
            case "oaid":
                OaidExample.run(context);
                break;
            case "download":
                // download needs a URL in args[1]. Without one, the index throws, and the console
                // loop prints that as an error.
                DownloadExample.run(args[1]);
                break;
            case "confirm":
                confirm();
                break;
            default:
                System.out.println("examples: bid, cache, oaid, download <url>, confirm");
        }
    }

    /**
     * The APK confirm dialog's listeners as the SDK's dialog activity binds them: each is clicked or
     * called on a new ApkConfirmDialogActivity, and what came of it is printed.
     */
    private static void confirm() {
        // The lambda set here prints when it runs, so the output shows which listener, if any, ran
        // it. The field is set back to null at the end so later runs do not see it.
        ApkConfirmDialogActivity.b = () -> System.out.println("confirm: pending action ran");
        ApkConfirmDialogActivity a = open();
        new ConfirmClickListener(a).onClick(null, DialogInterface.BUTTON_POSITIVE);
        System.out.println("confirm: confirm button, finishing " + a.isFinishing());
        a = open();
        new ConfirmViewClickListener(a).onClick(null);
        System.out.println("confirm: confirm view, finishing " + a.isFinishing());
        a = open();
        new FinishClickListener(a).onClick(null);
        System.out.println("confirm: close view, finishing " + a.isFinishing());
        a = open();
        // A real dialog is shown here because the cancel listener is handed this dialog and the
        // output reports whether it is still showing.
        AlertDialog dialog = new AlertDialog.Builder(a).setMessage("install?").show();
        new DismissClickListener(a).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        System.out.println("confirm: cancel button, dialog showing " + dialog.isShowing() + ", finishing " + a.isFinishing());

        a = open();
        ApkInfo info = new ApkInfo();
        info.primaryLink = "http://localhost/privacy";
        info.secondaryLink = "http://localhost/permissions";
        new OpenPrimaryLinkClickListener(a, info).onClick(null);
        // getNextStartedActivity hands back the next started intent and removes it, so the
        // secondary link's intent below is read fresh.
        Intent view = shadowOf(a).getNextStartedActivity();
        System.out.println("confirm: primary link, started " + view.getAction() + " " + view.getData());
        new OpenSecondaryLinkClickListener(a, info).onClick(null);
        view = shadowOf(a).getNextStartedActivity();
        System.out.println("confirm: secondary link, started " + view.getAction() + " " + view.getData() + ", finishing " + a.isFinishing());

        // The callback is tied to icon.png. A bitmap for a different URL and a failed load come
        // first, then the matching bitmap, and each step prints whether the icon has a drawable by
        // then.
        RoundImageView icon = new RoundImageView(a);
        BitmapLoadCallback callback = new BitmapLoadCallback(a, "http://localhost/icon.png", icon);
        // A 4x4 bitmap is enough, since only whether it reaches the icon is printed.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        callback.onSuccess("http://localhost/other.png", bitmap);
        System.out.println("confirm: bitmap of another URL, icon set " + (icon.getDrawable() != null));
        callback.onFail("http://localhost/icon.png", "404");
        System.out.println("confirm: icon load failed, icon set " + (icon.getDrawable() != null));
        callback.onSuccess("http://localhost/icon.png", bitmap);
        System.out.println("confirm: bitmap of its URL, icon set " + (icon.getDrawable() != null));
        ApkConfirmDialogActivity.b = null;
    }

    private static ApkConfirmDialogActivity open() {
        // setup() drives the new activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ApkConfirmDialogActivity.class).setup().get();
    }
}
