package app.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * The console's "example download &lt;url&gt;": queues url in the DownloadManager as the SDK does, runs
 * the main looper until the download has left the queue (60 s at most), and prints the outcome. A
 * finished download is then installed as the system does: the installer intent that the app started
 * is printed, PACKAGE_ADDED is sent for the offer's package and what followed is printed.
 */
public final class DownloadExample {
    /** One offer per URL for the console's lifetime: a second run of a cut-short URL resumes. */
    private static final Map<String, DownloadOffer> offers = new HashMap<>();

    public static void run(String url) throws InterruptedException {
        DownloadOffer offer = offers.computeIfAbsent(url, key -> {
            DownloadOffer o = new DownloadOffer();
            o.key = key;
            o.name = Uri.parse(key).getLastPathSegment();
            o.title = o.name;
            o.packageName = "example.download";
            o.offerId = "example";
            return o;
        });
        File file = download(offer, url, 60000);
        String outcome = offer.isFinished() ? "finished" : offer.status == DownloadOffer.DownloadStatus.STATE_FAILED ? "failed" : "not finished";
        System.out.println("download " + outcome + ": " + url + " -> " + file + " (" + file.length() + " of " + offer.totalSize + " bytes)");
        if (!offer.isFinished()) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent installer = shadowOf(app).getNextStartedActivity();
        System.out.println("installer: " + installer.getAction() + " " + installer.getData() + " " + installer.getType());
        int sent = shadowOf(app).getBroadcastIntents().size();
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + offer.packageName)));
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        for (Intent intent : broadcasts.subList(sent, broadcasts.size())) {
            System.out.println("broadcast: " + intent.getAction() + " " + intent.getDataString() + " " + intent.getExtras());
        }
        System.out.println("installed: " + offer.packageName + ", APK " + (file.exists() ? "kept" : "deleted"));
    }

    /**
     * Queues the offer's download from url in the DownloadManager as the SDK does and runs the main
     * looper until it has left the queue (timeoutMs at most); answers the file it goes to.
     */
    public static File download(DownloadOffer offer, String url, long timeoutMs) throws InterruptedException {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        File file = new File(DownloadManager.getApkPath(offer));
        manager.pendingOffers.put(offer.key, new DownloadJob(offer, url, file, new DownloadListener(manager)));
        manager.scheduleNext();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while ((manager.pendingOffers.containsKey(offer.key) || manager.runningOffers.containsKey(offer.key))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return file;
    }
}
