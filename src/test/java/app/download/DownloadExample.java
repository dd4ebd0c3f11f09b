package app.download;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import java.io.File;

import org.robolectric.RuntimeEnvironment;

/**
 * The console's "example download &lt;url&gt;": queues url in the DownloadManager as the SDK does, runs
 * the main looper until the download has left the queue (60 s at most), and prints the outcome.
 */
public final class DownloadExample {
    public static void run(String url) throws InterruptedException {
        DownloadOffer offer = new DownloadOffer();
        offer.key = url;
        offer.name = Uri.parse(url).getLastPathSegment();
        offer.title = offer.name;
        offer.packageName = "example.download";
        offer.offerId = "example";
        File file = download(offer, url, 60000);
        String outcome = offer.isFinished() ? "finished" : offer.status == DownloadOffer.DownloadStatus.STATE_FAILED ? "failed" : "not finished";
        System.out.println("download " + outcome + ": " + url + " -> " + file + " (" + file.length() + " of " + offer.totalSize + " bytes)");
    }

    /**
     * Queues the offer's download from url in the DownloadManager as the SDK does and runs the main
     * looper until it has left the queue (timeoutMs at most); answers the file it goes to.
     */
    public static File download(DownloadOffer offer, String url, long timeoutMs) throws InterruptedException {
        DownloadManager manager = DownloadManager.getInstance(RuntimeEnvironment.getApplication());
        File file = new File(DownloadManager.getApkPath(offer));
        manager.pendingOffers.put(offer.key, new DownloadTask2(offer, url, file, new DownloadListener(manager)));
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
