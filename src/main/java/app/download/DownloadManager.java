package app.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.anythink.china.common.service.ApkDownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.lorveno.AdExecutors;
import app.net.util.SignUtil;

/**
 * Queues offer downloads by offer.key and runs one at a time. A caller puts a DownloadJob into
 * pendingOffers and calls scheduleNext(); the listener's tasks move it on from there, on the main
 * thread.
 */
public final class DownloadManager {
    public static final String TAG = "DownloadManager";
    public static DownloadManager instance;

    public final Context context;
    public final LinkedHashMap<String, DownloadJob> pendingOffers = new LinkedHashMap<>();
    public final Map<String, DownloadJob> runningOffers = new HashMap<>();
    /** Downloaded and not yet installed; created on the first completion. */
    public Map<String, DownloadOffer> finishedOffers;
    public final Map<String, DownloadOffer> installingByPackage = new HashMap<>();
    public BroadcastReceiver installReceiver;
    public ApkDownloadService.a_2 downloadBinder;
    private DownloadServiceConnection connection;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public static void notifyProgress(DownloadManager manager, String message) {
        AdExecutors.getMain().post(new ShowToastRunnable(manager, message));
    }

    /** APK files live in files/apk/, named after the MD5 of the offer key. */
    public static String getApkPath(DownloadOffer offer) {
        if (instance == null) {
            return null;
        }
        return new File(new File(instance.context.getFilesDir(), "apk"), SignUtil.sign(offer.key) + ".apk").getPath();
    }

    /** Starts the first pending download when none is running. */
    public void scheduleNext() {
        if (!runningOffers.isEmpty() || pendingOffers.isEmpty()) {
            return;
        }
        Iterator<Map.Entry<String, DownloadJob>> it = pendingOffers.entrySet().iterator();
        Map.Entry<String, DownloadJob> next = it.next();
        it.remove();
        runningOffers.put(next.getKey(), next.getValue());
        if (connection == null) {
            connection = new DownloadServiceConnection(this);
            context.bindService(new Intent(context, ApkDownloadService.class), connection, Context.BIND_AUTO_CREATE);
        }
        BackgroundExecutor.getInstance().execute(new DownloadRunnable(next.getValue()));
    }

    /** Waits for the package to be added, then asks the system installer to install the APK. */
    public void onDownloaded(DownloadOffer offer) {
        installingByPackage.put(offer.packageName, offer);
        if (installReceiver == null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            filter.addDataScheme("package");
            installReceiver = new PackageInstallReceiver();
            context.registerReceiver(installReceiver, filter);
        }
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".apkprovider", new File(getApkPath(offer)));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public void pauseAll() {
        for (DownloadJob task : runningOffers.values()) {
            task.canceled = true;
        }
    }

    /** Unbinds the download service once nothing is pending, running or waiting to install. */
    public void releaseIfIdle() {
        if (pendingOffers.isEmpty() && runningOffers.isEmpty() && installingByPackage.isEmpty()) {
            if (connection != null) {
                context.unbindService(connection);
                connection = null;
            }
            downloadBinder = null;
        }
    }
}
