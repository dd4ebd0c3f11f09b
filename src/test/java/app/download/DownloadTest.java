/*
 * Tests the APK download path under Robolectric against a local HTTP server that serves a fixed
 * 100000-byte random body. setUp drops the DownloadManager and NotificationStore singletons and
 * the recorded AdSdkUtil events, then binds the server to a free loopback port whose URL becomes
 * base. Some tests run DownloadRunnable directly through run() and capture its callbacks in
 * Recorder. Others go through DownloadManager and check its maps, broadcasts, notifications,
 * toasts and reported events, which appear only after the main looper is idled. The last two tests
 * cover BackgroundExecutor ordering and ListenerBridge relaying.
 */
package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.anythink.china.common.service.ApkDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import adsdk.download.AdDownloadListener;
import app.ad.model.AdInfo;
import app.ad.model.BannerSource;
import app.ad.model.BaseBannerAd;
import app.download.notify.NotificationStore;
import app.feedback.report.stats.AdSdkUtil;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTest {
    /**
     * Content served by every path; the tests compare downloaded files against it byte for byte.
     */
    private static final byte[] BODY = new byte[100000];
    private HttpServer server;
    /**
     * Range header of each request in arrival order, with a missing header stored as the text
     * "null" by String.valueOf. The list is copy-on-write because the server's handler threads add
     * to it while the test thread reads it.
     */
    private final List<String> ranges = new CopyOnWriteArrayList<>();
    private Application app;
    private String base;

    static {
        // The fixed seed gives the same body on every run, so a failing comparison reproduces.
        new Random(7).nextBytes(BODY);
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Robolectric keeps static fields between tests, so the singletons are dropped here;
        // otherwise one test's queued or installing offers would carry into the next.
        DownloadManager.instance = null;
        NotificationStore.instance = null;
        AdSdkUtil.events.clear();
        // Port 0 lets the system pick a free port; base is built from the bound port once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // /ok honours Range with 206; /norange always answers 200; /404 and /chunked fail
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            String range = ex.getRequestHeaders().getFirst("Range");
            ranges.add(String.valueOf(range));
            int from = 0;
            if (path.equals("/ok") && range != null) {
                // substring(6) skips "bytes=" and the last character, the dash, is cut off, so
                // "bytes=40000-" gives 40000.
                from = Integer.parseInt(range.substring(6, range.length() - 1));
                ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (BODY.length - 1) + "/" + BODY.length);
                // Answers 206 with the remaining length, and the write below starts at from, so a
                // resumed download receives exactly the missing tail.
                ex.sendResponseHeaders(206, BODY.length - from);
            } else if (path.equals("/404")) {
                ex.sendResponseHeaders(404, 9);
                // Setting from to BODY.length - 9 makes the write send the last 9 bytes, which
                // matches the declared length of 9.
                from = BODY.length - 9;
            } else {
                // A length of 0 selects chunked transfer, so /chunked answers with no
                // Content-Length. Every other path, including /norange with a Range header, gets
                // the whole body with 200.
                ex.sendResponseHeaders(200, path.equals("/chunked") ? 0 : BODY.length);
            }
            try (OutputStream out = ex.getResponseBody()) {
                out.write(BODY, from, BODY.length - from);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Package, offer id and click id all derive from key: "k" gives com.example.k, o-k and c-k,
     * which the broadcast and event assertions match.
     */
    private static DownloadOffer offer(String key) {
        DownloadOffer offer = new DownloadOffer();
        offer.key = key;
        offer.packageName = "com.example." + key;
        offer.name = "game.apk";
        offer.title = "Game";
        offer.offerId = "o-" + key;
        offer.clickId = "c-" + key;
        return offer;
    }

    /** Records the callback's events as text. */
    static final class Recorder implements DownloadEngine.Callback {
        final List<String> events = new ArrayList<>();
        /**
         * Progress calls are only counted, because how many arrive depends on how the body is
         * chunked.
         */
        int updates;

        /**
         * Only whether cost is non-negative is recorded, because the real duration varies.
         */
        public void onSuccess(DownloadOffer o, long cost) { events.add("success " + (cost >= 0)); }
        public void onUpdate(DownloadOffer o, long cur, long total) { updates++; }
        public void onAction(DownloadOffer o, long s, long e, int action) { events.add("action " + action); }
        public void onFail(DownloadOffer o, String msg) { events.add("fail " + msg); }
        public void onStartBefore(DownloadOffer o, long s, long e) { events.add("start " + s + " " + e); }
    }

    /**
     * Runs one job synchronously on the test thread, bypassing the manager and executor. canceled
     * is set before run() so the job sees it from the start.
     */
    private Recorder run(DownloadOffer offer, String path, File file, boolean canceled) {
        Recorder recorder = new Recorder();
        DownloadJob task = new DownloadJob(offer, base + path, file, recorder);
        task.canceled = canceled;
        new DownloadRunnable(task).run();
        return recorder;
    }

    /**
     * Each broadcast becomes "action offerId clickId", read from the receiver_extra extras, in
     * send order.
     */
    private List<String> broadcasts() {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            out.add(i.getAction() + " " + i.getStringExtra("receiver_extra_offer_id") + " " + i.getStringExtra("receiver_extra_click_id"));
        }
        return out;
    }

    /**
     * Number of notifications currently posted, read through Robolectric's NotificationManager
     * shadow.
     */
    private int notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size();
    }

    @Test
    public void queuedDownloadEndsInInstallThatPackageAddedFinishes() throws Exception {
        // Gives bindService a binder for the download service so binding succeeds under
        // Robolectric; the test later expects downloadBinder to be set.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ApkDownloadService.class), new ApkDownloadService.a_2());
        DownloadManager m = DownloadManager.getInstance(app);
        DownloadOffer offer = offer("k");
        File apk = DownloadExample.download(offer, base + "/ok", 10000);
        // The toast, broadcasts and installer activity are posted to the main thread and appear
        // only after the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(BODY, Files.readAllBytes(apk.toPath()));
        assertEquals(BODY.length, offer.downloadedSize);
        assertEquals("正在下载： game.apk", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("action_offer_download_start o-k c-k", "action_offer_download_end o-k c-k"), broadcasts());
        assertEquals(Arrays.asList("reportEvent type=1 offer=o-k", "reportEvent type=2 offer=o-k"), AdSdkUtil.events);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // After the download the offer waits in installingByPackage, keyed by its package name,
        // while the pending and running maps are empty and one notification stays posted.
        assertSame(offer, m.installingByPackage.get("com.example.k"));
        assertTrue(m.pendingOffers.isEmpty() && m.runningOffers.isEmpty());
        assertEquals(1, notifications());
        assertNotNull(m.downloadBinder);

        // Imitates the system package-added broadcast; the package: URI carries the offer's
        // package name.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.k")));
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing the install deletes the APK, clears the offer from both maps, removes the
        // notification, reports a third event, and drops installReceiver and downloadBinder.
        assertFalse(apk.exists());
        assertTrue(m.installingByPackage.isEmpty() && m.finishedOffers.isEmpty());
        assertEquals(0, notifications());
        assertTrue(broadcasts().contains("action_offer_install_successful o-k c-k"));
        assertEquals("reportEvent type=5 offer=o-k", AdSdkUtil.events.get(2));
        assertNull(m.installReceiver);
        assertNull(m.downloadBinder);
    }

    @Test
    public void resumeContinuesFromBytesOnDiskAndRestartsOn200() throws Exception {
        File file = new File(app.getCacheDir(), "part.apk");
        for (String path : new String[] {"/ok", "/norange"}) {
            // The first 40000 bytes are written back before each pass, so both paths start from
            // the same partial file.
            Files.write(file.toPath(), Arrays.copyOf(BODY, 40000));
            DownloadOffer offer = offer("r");
            offer.totalSize = BODY.length;
            Recorder recorder = run(offer, path, file, false);
            // Both paths receive the same Range request; only /ok honours it.
            assertEquals("bytes=40000-", ranges.get(ranges.size() - 1));
            assertArrayEquals(path, BODY, Files.readAllBytes(file.toPath()));
            // /ok resumes, so the start callback reports 40000 to 100000. /norange answers 200, so
            // the download restarts from 0 and the file ends up equal to BODY, not the body
            // appended to the partial bytes.
            String start = path.equals("/ok") ? "start 40000 100000" : "start 0 100000";
            assertEquals(Arrays.asList(start, "success true"), recorder.events);
            assertTrue(recorder.updates > 0);
            assertTrue(offer.isFinished());
        }
    }

    @Test
    public void httpErrorNoLengthAndCancelReportTheirCodes() {
        File file = new File(app.getCacheDir(), "x.apk");
        DownloadOffer offer = offer("e");
        // An HTTP error fails with code 10001 plus the status text; a response with no positive
        // length fails with 10000.
        assertEquals(Arrays.asList("fail 10001: Not Found"), run(offer, "/404", file, false).events);
        assertEquals(DownloadOffer.DownloadStatus.STATE_FAILED, offer.status);
        assertEquals(Arrays.asList("fail 10000: downloadSize <= 0"), run(offer, "/chunked", file, false).events);
        // A job canceled before it runs reports only action 3. It leaves the offer idle, although
        // the previous run left it failed.
        assertEquals(Arrays.asList("action 3"), run(offer, "/ok", file, true).events);
        assertEquals(DownloadOffer.DownloadStatus.STATE_IDLE, offer.status);
    }

    @Test
    public void failAndPauseLeaveTheQueueAsTheTasksSay() {
        DownloadManager m = DownloadManager.getInstance(app);
        DownloadListener listener = new DownloadListener(m);
        DownloadOffer k = offer("k");
        // A second running job with no file, kept only to see whether pausing k touches other
        // jobs.
        DownloadJob k2 = new DownloadJob(offer("k2"), base, null, listener);
        m.runningOffers.put("k", new DownloadJob(k, base, null, listener));
        m.runningOffers.put("k2", k2);
        // Posts a progress notification so the test can see the failure remove it.
        NotificationStore.of(app).update(k, 10, 100, false);
        // onFail reports one event for the offer, removes its notification and takes it out of
        // runningOffers once the looper runs.
        listener.onFail(k, "10001: Not Found");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("reportEvent type=3 offer=o-k"), AdSdkUtil.events);
        assertEquals(0, notifications());
        assertFalse(m.runningOffers.containsKey("k"));

        m.runningOffers.put("k", new DownloadJob(k, base, null, listener));
        // Action 2 also removes k from runningOffers but leaves a notification posted, and it
        // marks the other running job, k2, canceled.
        listener.onAction(k, 30, 100, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, notifications());
        assertFalse(m.runningOffers.containsKey("k"));
        assertTrue(k2.canceled);
    }

    @Test
    public void executorRunsTasksInOrderOnOneWorker() throws Exception {
        List<String> seen = new CopyOnWriteArrayList<>();
        // The latch lets the test thread wait for the three tasks, which run on another thread.
        CountDownLatch done = new CountDownLatch(3);
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            BackgroundExecutor.getInstance().execute(() -> {
                seen.add(n + " " + Thread.currentThread().getName());
                done.countDown();
            });
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The worker's thread name is what follows the "n " prefix of the first entry.
        String thread = seen.get(0).substring(2);
        assertFalse(thread.equals(Thread.currentThread().getName()));
        // All three tasks ran on one thread other than the test thread, in submission order.
        assertEquals(Arrays.asList("1 " + thread, "2 " + thread, "3 " + thread), seen);
    }

    /** A developer listener that records what reaches it. */
    static final class AppListener implements BannerSource, AdDownloadListener {
        final List<String> events = new ArrayList<>();
        /**
         * Each AdInfo passed in is kept so the test can check that the bridge reuses one instance.
         */
        final List<AdInfo> infos = new ArrayList<>();

        private void add(AdInfo info, String event) { infos.add(info); events.add(event); }
        public void onInstalled(AdInfo i, String p, String t) { add(i, "installed " + p); }
        public void onDownloadActive(AdInfo i, long a, long b, String p, String t) { add(i, "active " + a + " " + b); }
        public void onDownloadFinished(AdInfo i, long a, String p, String t) { add(i, "finished"); }
        public void onDownloadPaused(AdInfo i, long a, long b, String p, String t) { add(i, "paused"); }
        public void onDownloadFailed(AdInfo i, long a, long b, String p, String t) { add(i, "failed"); }
        public void onDownloadStarted(AdInfo i, long a, long b, String p, String t) { add(i, "started"); }
    }

    @Test
    public void listenerBridgeRelaysEventsWithOneAdInfo() {
        BaseBannerAd ad = new BaseBannerAd();
        AppListener target = new AppListener();
        ListenerBridge bridge = new ListenerBridge(ad, target);
        bridge.onDownloadActive(100, 40, "pkg", "app");
        bridge.onInstalled("pkg", "app");
        assertEquals(Arrays.asList("active 100 40", "installed pkg"), target.events);
        // The bridge wraps the ad in an AdInfo once and hands that same object to every callback.
        assertSame(ad, target.infos.get(0).ad);
        assertSame(target.infos.get(0), target.infos.get(1));
        // The target implements BannerSource but not AdDownloadListener; the call must return
        // without throwing.
        new ListenerBridge(ad, new BannerSource() {
        }).onInstalled("pkg", "app");
    }
}
