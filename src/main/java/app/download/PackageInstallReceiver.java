/*
 * Handles package-added broadcasts for installs the DownloadManager is tracking by package name.
 * On a match it deletes the downloaded APK and removes the offer from the installing and finished
 * maps. It then clears the offer's notification, broadcasts an install-success intent with the
 * offer and click ids to this app, and reports an event. When no tracked installs remain, it
 * unregisters the manager's install receiver and calls releaseIfIdle.
 */
package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.io.File;

import app.feedback.report.stats.AdSdkUtil;
import app.download.notify.NotificationStore;

public class PackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.PACKAGE_ADDED".equals(intent.getAction())) {
            // For this action the data is a package: URI, and its scheme-specific part is the
            // package name; with no data there is nothing to match.
            if (intent.getData() == null) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();

            DownloadManager manager = DownloadManager.getInstance(context);
            try {
                // Packages the manager never queued are ignored.
                if (!manager.installingByPackage.containsKey(packageName)) {
                    return;
                }
                DownloadOffer offer = manager.installingByPackage.get(packageName);
                // A key may map to null, so the value is checked as well as the key.
                if (offer != null) {
                    String path = DownloadManager.getApkPath(offer);
                    if (!TextUtils.isEmpty(path)) {
                        File file = new File(path);
                        // The delete result is not checked, so a failed delete still continues
                        // with the cleanup.
                        file.delete();
                    }
                    manager.installingByPackage.remove(packageName);
                    manager.finishedOffers.remove(offer.key);
                    NotificationStore.of(manager.context).clear(offer);

                    Intent offerDownloadIntent = new Intent();
                    offerDownloadIntent.setAction("action_offer_install_successful");
                    // Setting the package limits delivery of this broadcast to the app itself.
                    offerDownloadIntent.setPackage(manager.context.getPackageName());
                    offerDownloadIntent.putExtra("receiver_extra_offer_id", offer.offerId);
                    offerDownloadIntent.putExtra("receiver_extra_click_id", offer.clickId);
                    manager.context.sendBroadcast(offerDownloadIntent);

                    AdSdkUtil.reportEvent(offer.sourceId, offer.offerId, offer.title, 5, null, 0L, 0L);

                    // Stops listening once the last tracked install has arrived.
                    if (manager.installingByPackage.size() == 0) {
                        try {
                            if (manager.installReceiver != null) {
                                // Unregistering can throw if the receiver is no longer registered;
                                // that is swallowed and the field is cleared only on success.
                                manager.context.unregisterReceiver(manager.installReceiver);
                                manager.installReceiver = null;
                            }
                        } catch (Throwable e) {
                            // ignored
                        }
                    }
                    manager.releaseIfIdle();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
