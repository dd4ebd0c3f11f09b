/*
 * Builds and runs one bidding round for the tests and the console. firm and config assemble the
 * placement, and start wraps it in a LoadRequest, LoadSession and BidResultHandler whose listener
 * is a new Recorder, then hands the handler to BidSession. await polls Recorder.finished and idles
 * the Robolectric main looper when asked, because some answers are posted there. run combines
 * these steps over six firms and prints the recorded events and the stored results.
 */
package ad.bid.cache;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import app.ads.core.api.FixedBidAdapter;
import app.ads.core.common.BidResultHandler;
import app.ads.core.common.BidResultStore;
import app.ads.core.common.LoadRequest;
import app.ads.core.common.LoadSession;
import app.ads.core.common.NetworkFirm;
import app.ads.core.common.RequestListener;
import app.ads.core.strategy.StrategyManager;
import app.loader.PlacementConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The console's {@code example bid}: one bidding round over a waterfall, head bidding and
 * in-house bidding, with its result printed. The tests build their rounds from the same parts.
 */
public final class BidExample {

    /** Records what a round tells its request listener, as "[ids]" per result list and "finished". */
    public static class Recorder implements RequestListener {
        /**
         * Synchronized and volatile because the round can report from a thread other than the one
         * polling in await; the timeout test, which never idles the main looper, still sees the
         * round finish.
         */
        public final List<String> events = Collections.synchronizedList(new ArrayList<>());
        public volatile boolean finished;

        @Override
        public void onBiddingFinished() {
            // The event is added before the flag is set, so a poller that sees finished as true
            // also finds "finished" in events.
            events.add("finished");
            finished = true;
        }

        @Override
        public void onBidResults(List<NetworkFirm> firms) {
            events.add(ids(firms));
        }
    }

    /**
     * Joins adSourceIds in list order, for example "[w2, h1, w1]"; an empty list gives "[]".
     */
    public static String ids(List<NetworkFirm> firms) {
        List<String> ids = new ArrayList<>();
        for (NetworkFirm firm : firms) {
            ids.add(firm.adSourceId);
        }
        return ids.toString();
    }

    /**
     * Only the adapter's class name is stored; a null adapter leaves adapterClassName null.
     */
    public static NetworkFirm firm(int biddingType, String adSourceId, double price, Class<?> adapter) {
        NetworkFirm firm = new NetworkFirm();
        firm.biddingType = biddingType;
        firm.adSourceId = adSourceId;
        firm.price = price;
        firm.adapterClassName = adapter == null ? null : adapter.getName();
        return firm;
    }

    /** A splash placement "p-&lt;requestId&gt;" with a 2 s waterfall timeout. */
    public static PlacementConfig config(Context context, String requestId, long bidTimeout, NetworkFirm... firms) {
        // The firms are copied into a new ArrayList because Arrays.asList gives a fixed-size list.
        PlacementConfig pc = new PlacementConfig();
        pc.context = context;
        pc.placementId = "p-" + requestId;
        pc.requestId = requestId;
        pc.waterfallTimeout = 2000;
        pc.bidTimeout = bidTimeout;
        pc.adType = 4;
        pc.networkFirms = new ArrayList<>(Arrays.asList(firms));
        return pc;
    }

    /** Starts a round whose results go to a new Recorder. */
    public static Recorder start(PlacementConfig pc) {
        LoadRequest request = new LoadRequest();
        request.context = pc.context;
        request.placementId = pc.placementId;
        Recorder recorder = new Recorder();
        // The recorder is registered under the requestId, the same id the session and the result
        // store use.
        request.listeners.put(pc.requestId, recorder);
        LoadSession session = new LoadSession();
        session.requestId = pc.requestId;
        session.request = request;
        // This is the strategy object that a test can change before start, as the blockedSources
        // test does.
        session.strategy = StrategyManager.getInstance(pc.context).getStrategy(pc.placementId);
        session.settings.format = pc.adType;
        BidResultHandler handler = new BidResultHandler();
        handler.loadSession = session;
        // A one-element array holding the round's start time on the elapsed-realtime clock.
        handler.startTimes = new long[] {SystemClock.elapsedRealtime()};
        new BidSession(pc).start(handler);
        return recorder;
    }

    /** Polls until the round has finished or the deadline passes, idling the main looper if asked. */
    public static boolean await(Recorder recorder, boolean idleMainLooper, long timeoutMs) throws InterruptedException {
        long deadline = SystemClock.uptimeMillis() + timeoutMs;
        // The loop ends when the round finishes or the deadline passes; the 10 ms sleep lets the
        // bidding threads make progress between polls.
        while (!recorder.finished && SystemClock.uptimeMillis() < deadline) {
            if (idleMainLooper) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(10);
        }
        // A final idle runs callbacks posted after the last check. The result is the finished
        // flag, so false means the timeout was reached.
        if (idleMainLooper) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder.finished;
    }

    /** Entry point of {@code example bid}; call it on the main (Robolectric) thread. */
    public static void run(Context context) throws InterruptedException {
        // The current time makes each console run's request id, and its entry in the result store,
        // distinct.
        String requestId = "example-" + System.currentTimeMillis();
        NetworkFirm[] firms = {
                firm(1, "w1", 1.5, null), firm(2, "h1", 3.0, FixedBidAdapter.class), firm(5, "i1", 0, null),
                firm(1, "w2", 4.0, null), firm(2, "h2", 0, null), firm(3, "s1", 2.5, null)};
        // This class does not exist, so h2 fails with "no.such.Adapternot exist!", as the session
        // test asserts.
        firms[4].adapterClassName = "no.such.Adapter";
        Recorder recorder = start(config(context, requestId, 5000, firms));
        boolean done = await(recorder, true, 5000);
        for (String event : recorder.events) {
            System.out.println("bid: " + ("finished".equals(event) ? "onBiddingFinished()" : "onBidResults " + event));
        }
        System.out.println("bid: round " + (done ? "finished" : "not finished in 5 s"));
        for (NetworkFirm firm : BidResultStore.getInstance().getResults(requestId)) {
            // Falls back to the firm's configured price when no bid was received.
            double ecpm = firm.bidInfo != null ? firm.bidInfo.price : firm.price;
            System.out.println("bid: " + firm.adSourceId + " type " + firm.getBiddingType() + " ecpm " + ecpm
                    + (firm.error != null ? " error: " + firm.error : ""));
        }
    }
}
