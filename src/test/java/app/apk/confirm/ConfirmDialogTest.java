/*
 * Drives the click listeners and the icon callback of ApkConfirmDialogActivity directly on
 * activities started by Robolectric. open installs a counter in the activity's static field b
 * before launch, so a test can count which listeners call it. Confirm listeners finish the
 * activity and count, while finish and dismiss listeners only finish it. Link listeners start view
 * intents and keep the activity open. tearDown clears the static field.
 */
package app.apk.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.anythink.china.activity.ApkConfirmDialogActivity;
import com.anythink.core.common.ui.component.RoundImageView;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sdk.app.adcore.common.ApkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {
    private final AtomicInteger confirmed = new AtomicInteger();

    private ApkConfirmDialogActivity open() {
        // The hook is static, so it is set before each launch and cleared in tearDown so it does
        // not carry over to other tests.
        ApkConfirmDialogActivity.b = confirmed::incrementAndGet;
        return Robolectric.buildActivity(ApkConfirmDialogActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        ApkConfirmDialogActivity.b = null;
    }

    @Test
    public void buttonsDoWhatTheirListenersSay() {
        ApkConfirmDialogActivity a = open();
        new ConfirmClickListener(a).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(a.isFinishing());
        a = open();
        new ConfirmViewClickListener(a).onClick(null);
        assertTrue(a.isFinishing());
        // Both confirm listeners finished their activity and called the hook once each.
        assertEquals(2, confirmed.get());

        a = open();
        new FinishClickListener(a).onClick(null);
        assertTrue(a.isFinishing());
        a = open();
        AlertDialog dialog = new AlertDialog.Builder(a).setMessage("install?").show();
        // The dismiss listener closes the dialog passed to it as well as finishing the activity.
        // Neither this listener nor the finish listener calls the hook, so the count stays at 2.
        new DismissClickListener(a).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertTrue(a.isFinishing());
        assertEquals(2, confirmed.get());

        a = open();
        ApkInfo info = new ApkInfo();
        info.primaryLink = "http://127.0.0.1/p";
        info.secondaryLink = "http://127.0.0.1/s";
        // Each link listener starts an ACTION_VIEW intent for its own link without finishing the
        // activity.
        new OpenPrimaryLinkClickListener(a, info).onClick(null);
        Intent primary = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, primary.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/p"), primary.getData());
        new OpenSecondaryLinkClickListener(a, info).onClick(null);
        assertEquals(Uri.parse("http://127.0.0.1/s"), shadowOf(a).getNextStartedActivity().getData());
        assertFalse(a.isFinishing());
    }

    @Test
    public void iconIsSetOnlyForItsOwnUrl() {
        ApkConfirmDialogActivity a = open();
        RoundImageView view = new RoundImageView(a);
        // The callback is bound to a single URL. A success for another URL and a failure for its
        // own both leave the view empty, and only a success for its own URL sets the bitmap.
        BitmapLoadCallback callback = new BitmapLoadCallback(a, "http://127.0.0.1/icon.png", view);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        callback.onSuccess("http://127.0.0.1/other.png", bitmap);
        callback.onFail("http://127.0.0.1/icon.png", "404");
        assertNull(view.getDrawable());
        callback.onSuccess("http://127.0.0.1/icon.png", bitmap);
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
