/*
 * Splits a placement's network firms by bidding type into up to three stages, a server-side
 * waterfall request, adapter-driven head bidding and in-house bidding, and starts them together in
 * start. Each stage's listener feeds addBids, which collects successes and failures in two
 * synchronized lists; flushBids settles these against cached ads, filters them by the placement
 * strategy and passes them to BidResultStore and the request's listener. One timer flushes partial
 * results after the waterfall timeout, and execute ends stages still running. When every stage's
 * done flag is set, finishIfReady cancels both timers, flushes once more and schedules a LoadTask
 * with the stored results.
 */
package ad.bid.cache;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.ads.base.util.price.AdSdkUtil;
import app.ads.core.api.BaseBannerAd;
import app.ads.core.api.ErrorFactory;
import app.ads.core.bidding.request.BidConfigRequest;
import app.ads.core.common.AdCacheEntry;
import app.ads.core.common.AdCacheManager;
import app.ads.core.common.BidFailureRecorder;
import app.ads.core.common.BidInfo;
import app.ads.core.common.BidResultHandler;
import app.ads.core.common.BidResultListener;
import app.ads.core.common.BidResultStore;
import app.ads.core.common.CachedAd;
import app.ads.core.common.LoadRequest;
import app.ads.core.common.LoadSession;
import app.ads.core.common.LoadTask;
import app.ads.core.common.NetworkFirm;
import app.loader.PlacementConfig;
import app.ads.core.common.RequestListener;
import c.a.d.f.helpers.AdapterFactory;
import c.a.d.f.helpers.OnceTimerTask;
import c.a.d.f.helpers.OneShotAction;
import app.ads.core.common.helpers.scheduler.TaskScheduler;
import app.ads.core.common.log.DebugLog;
import app.ads.core.strategy.PlacementStrategy;
import app.ads.core.strategy.StrategyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* Runs the <i>waterfall</i>, the <i>head bidding</i> and the <i>in-house bidding</i>
* of one request and forwards the collected bids to a {@link BidResultListener}.
*/
public class BidSession extends OneShotAction {

    /**
     * Null when no firm has bidding type 1 or 3; finishIfReady clears it after completion.
     */
    public Waterfall waterfall;

    /**
     * True from the constructor when the waterfall has no firms, otherwise set by
     * WaterfallListener.onFinished; addBids flushes at once only after this is true.
     */
    public boolean waterfallDone;

    /**
     * Built from type 2 firms only; start asks each firm's adapter for a bid.
     */
    public HeadBidding headBidding;

    /**
     * Set by HeadBidListener.onFinished, or in the constructor when there are no type 2 firms.
     */
    public boolean headBiddingDone;

    public InHouseBidding ihBidding;

    /**
     * Set by IhBidListener.onFinished, or in the constructor when there are no type 5 firms.
     */
    public boolean ihBiddingDone;

    /**
     * Key that settleBid uses to find the placement's cached ads.
     */
    public String placementId;

    /**
     * Key for this session's RequestListener in the request's listener map and for its results in
     * BidResultStore.
     */
    public String requestKey;

    /**
     * Set by BidTimeoutTask; from then on every addBids call flushes at once if the waterfall is
     * done.
     */
    public boolean timedOut;

    /**
     * Delay for BidTimeoutTask; values of 0 or less fall back to 2000 ms in start.
     */
    public long waterfallTimeout;

    public long bidTimeout;

    /**
     * Cancelled and nulled by finishIfReady so the partial flush cannot fire after completion.
     */
    public Timer timeoutTimer;

    /**
     * Cast to BidResultHandler wherever it is used; while it is null, flushBids settles and clears
     * pending bids without reporting them.
     */
    public BidResultListener resultListener;

    public boolean debug;

    /**
     * Pending successful bids; flushBids copies and clears it under the session lock.
     */
    public List<NetworkFirm> bidSuccesses = Collections.synchronizedList(new ArrayList<>());

    /**
     * Pending failed bids, handled the same way as bidSuccesses.
     */
    public List<NetworkFirm> bidFailures = Collections.synchronizedList(new ArrayList<>());

    public BidSession(PlacementConfig config) {
        placementId = config.placementId;
        requestKey = config.requestId;
        waterfallTimeout = config.waterfallTimeout;
        bidTimeout = config.bidTimeout;
        List<NetworkFirm> hbFirms = null;
        List<NetworkFirm> allFirms = config.networkFirms;
        int num = allFirms.size();
        List<NetworkFirm> wfFirms = null;
        List<NetworkFirm> ihbFirms = null;
        // Bidding types 1 and 3 go to the waterfall, 2 to head bidding and 5 to in-house bidding;
        // any other type joins no stage. Each list is created on the first firm of its type and
        // sized to the full firm count.
        for (int i = 0; i < num; i++) {
            NetworkFirm nwFirm = allFirms.get(i);
            if (nwFirm.getBiddingType() == 1 || nwFirm.getBiddingType() == 3) {
                if (wfFirms == null)
                    wfFirms = new ArrayList<>(num);
                wfFirms.add(nwFirm);
            } else if (nwFirm.getBiddingType() == 2) {
                if (hbFirms == null)
                hbFirms = new ArrayList<>(num);
                hbFirms.add(nwFirm);
            } else if (nwFirm.getBiddingType() == 5) {
                // In-House bidding
                if (ihbFirms == null)
                    ihbFirms = new ArrayList<>(num);
                ihbFirms.add(nwFirm);
            }
        }

        // A stage without firms is marked done at once so finishIfReady never waits for it; for
        // example, firms of types 1 and 2 only leave ihBidding null and ihBiddingDone true.
        if (wfFirms != null && wfFirms.size() > 0) {
            waterfall = new Waterfall(config.withWaterfallFirms(wfFirms));
        } else {
            waterfallDone = true;
        }

        if (hbFirms != null && hbFirms.size() > 0) {
            headBidding = new HeadBidding(config.withBiddingFirms(hbFirms));
        } else {
            headBiddingDone = true;
        }

        if (ihbFirms != null && ihbFirms.size() > 0) {
            ihBidding = new InHouseBidding(config.withBiddingFirms(ihbFirms));
        } else {
            ihBiddingDone = true;
        }
    }

    public static void addBids(BidSession session, boolean bidSuccess,
                        List bids, boolean timeout) {
        // Takes the session lock that flushBids holds, so a batch cannot be added between its copy
        // and its clear.
        synchronized (session) {
            List target = (bidSuccess ? session.bidSuccesses : session.bidFailures);
            target.addAll(bids);
        }
        // A batch is flushed at once only after the waterfall is done and either the session has
        // timed out or the caller passes timeout true, as IhBidListener does for successes;
        // otherwise it waits for a later flush.
        boolean timedOut = session.timedOut || timeout;
        if (session.waterfallDone && timedOut)
            session.flushBids();
    }
    
    public final void start(BidResultListener listener) {
        resultListener = listener;

        // Flush the bids collected so far once the waterfall timeout elapses
        timeoutTimer = new Timer();
        BidTimeoutTask timerTask = new BidTimeoutTask(this);
        // For example, a waterfallTimeout of 0 gives a 2000 ms delay and 1500 stays 1500.
        long timeoutMs = (waterfallTimeout > 0) ? waterfallTimeout : 2000;
        timeoutTimer.schedule(timerTask, timeoutMs);

        // bidTimeout is used as given, and java.util.Timer.schedule throws
        // IllegalArgumentException for a negative delay.
        // Overall bidding timeout
        timer = new Timer();
        // timer is inherited from OneShotAction and, like timeoutTimer, is cancelled and nulled in
        // finishIfReady.
        OnceTimerTask task = new OnceTimerTask(this);
        timer.schedule(task, bidTimeout);

        if (waterfall != null) {
            waterfall.debug = debug;
            WaterfallListener waterfallListener = new WaterfallListener(this);
            // startTime is taken before the request so every response path can report the elapsed
            // time.
            waterfall.startTime = SystemClock.elapsedRealtime();
            waterfall.listener = waterfallListener;
            // With no firms to request, the waterfall ends at once with no bids and zero elapsed
            // time.
            if (waterfall.requestFirms.size() == 0) {
                waterfall.onBidResult(null, 0L);
            } else {
                String waterfallJson;
                String biddingJson;
                // With sendFirmInfo set, loaded firms are described by ad source id and, if
                // present, their tp bid id; bidding firms go to the bidding array, others also
                // carry their price and go to the waterfall array.
                if (waterfall.config.sendFirmInfo) {
                    JSONArray waterfallArray = new JSONArray();
                    JSONArray biddingArray = new JSONArray();
                    PlacementConfig config = waterfall.config;
                    List<NetworkFirm> loadedFirms = config.loadedFirms;
                    List<NetworkFirm> networkFirms = config.networkFirms;
                    if (loadedFirms != null) {
                        int size = loadedFirms.size();
                        if (size > 0) {
                            for (int i = 0; i < size; i++) {
                                NetworkFirm nwFirm = loadedFirms.get(i);
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("ad_source_id", nwFirm.adSourceId);
                                    if (nwFirm.isBidding()) {
                                        BidInfo bidInfo = nwFirm.bidInfo;
                                        if (bidInfo != null) {
                                            object.put("tp_bid_id", bidInfo.tpBidId);
                                        }
                                        biddingArray.put(object);
                                    } else {
                                        object.put("price", nwFirm.price);
                                        BidInfo bidInfo = nwFirm.bidInfo;
                                        if (bidInfo != null) {
                                            object.put("tp_bid_id", bidInfo.tpBidId);
                                        }
                                        waterfallArray.put(object);
                                    }
                                } catch (Throwable e) {
                                    // A firm whose JSON entry fails is printed and left out; the
                                    // loop goes on.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    if (networkFirms != null) {
                        int size = networkFirms.size();
                        for (int i = 0; i < size; i++) {
                            NetworkFirm nwFirm = networkFirms.get(i);
                            // For each firm whose bid can be reused, the bid of a cached ad that
                            // is available and ready wins; otherwise the bid BidCache holds for
                            // its ad source and firm id is used. Only an unexpired bid is added to
                            // the bidding array.
                            if (nwFirm.canReuseBid()) {
                                AdCacheEntry entry = AdCacheManager.getInstance().getEntry(waterfall.placementId, nwFirm);
                                CachedAd cachedAd;
                                if (entry != null) {
                                    cachedAd = entry.getCachedAd();
                                } else {
                                    cachedAd = null;
                                }
                                BidInfo bidInfo;
                                if (cachedAd != null && cachedAd.isAvailable() && cachedAd.isReady()) {
                                    bidInfo = cachedAd.baseAd.getUnitGroupInfo().bidInfo;
                                } else {
                                    bidInfo = BidCache.getInstance().getBid(nwFirm.adSourceId, nwFirm.firmId);
                                }
                                if (bidInfo != null && !bidInfo.isExpired()) {
                                    JSONObject object = new JSONObject();
                                    try {
                                        object.put("ad_source_id", bidInfo.adSourceId);
                                        object.put("tp_bid_id", bidInfo.tpBidId);
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                    biddingArray.put(object);
                                }
                            }
                        }
                    }
                    waterfallJson = waterfallArray.toString();
                    biddingJson = biddingArray.toString();
                } else {
                    // Without sendFirmInfo both lists are sent as empty JSON arrays.
                    waterfallJson = "[]";
                    biddingJson = "[]";
                }
                // WaterfallResponseListener ends the waterfall through onBidResult on cancel,
                // success and failure alike.
                new BidConfigRequest(waterfall.context, waterfall.placementId, waterfall.requestId,
                        waterfall.requestFirms, waterfall.format, waterfallJson, biddingJson)
                        .start(0, new WaterfallResponseListener(waterfall));
            }
        }

        if (headBidding != null) {
            headBidding.debug = debug;
            headBidding.listener = new HeadBidListener(this);
            List<NetworkFirm> firms = headBidding.config.networkFirms;
            int size = firms.size();
            // One startTime is shared by all head bidding requests.
            headBidding.startTime = SystemClock.elapsedRealtime();
            for (int i = 0; i < size; i++) {
                NetworkFirm nwFirm = firms.get(i);
                // A firm is reported as failed at once if it has no adapter, if starting its
                // request throws, or if the adapter returns false; otherwise its HeadBidCallback
                // reports later.
                BaseBannerAd adapter = AdapterFactory.createAdapter(nwFirm);
                String errorMsg;
                if (adapter == null) {
                    errorMsg = nwFirm.adapterClassName + "not exist!";
                } else {
                    try {
                        HeadBidCallback callback = new HeadBidCallback(headBidding, nwFirm);
                        String logMsg = "start c2s bid request: " + adapter.getNetworkName();
                        Map<String, Object> params = StrategyManager.getInstance(headBidding.config.context)
                                .getStrategy(headBidding.config.placementId)
                                .getBidRequestParams(headBidding.config.placementId, headBidding.config.requestId, nwFirm);
                        if (!adapter.startBiddingRequest(headBidding.config.context, params, callback)) {
                            headBidding.onBidResult(false,
                                    ErrorFactory.create("This network don't support head bidding in current TopOn's version."),
                                    nwFirm);
                        }
                        // Skips the shared failure report below, which is reached only when no
                        // adapter exists or an exception was caught.
                        continue;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        errorMsg = e.getMessage();
                    }
                }
                headBidding.onBidResult(false, ErrorFactory.create(errorMsg), nwFirm);
            }
        }

        if (ihBidding != null) {
            ihBidding.debug = debug;
            ihBidding.listener = new IhBidListener(this);
            // finished is reset and startTime taken before any firm is looked at.
            ihBidding.finished = false;
            ihBidding.startTime = SystemClock.elapsedRealtime();
            List<NetworkFirm> firms = ihBidding.config.networkFirms;
            if (ihBidding.debug) {
                JSONObject object = new JSONObject();
                try {
                    object.put("Start IH Bidding List", BidHelper.toJsonArray(firms));
                } catch (Exception e) {
                }
                DebugLog.getInstance();
                DebugLog.print(ihBidding.tag, object.toString());
            }
            BidCache.getInstance();
            // Adapters are created only for firms with sourceType 1.
            for (NetworkFirm nwFirm : firms) {
                if (nwFirm.sourceType == 1) {
                    BaseBannerAd adapter = AdapterFactory.createAdapter(nwFirm);
                    if (adapter != null) {
                        adapter.getBidManager();
                    }
                }
            }
            BidCache.getInstance();
            Log.i(ihBidding.tag, "No BidManager.");
            // The in-house stage is finished with null before start returns, whatever the loop
            // found.
            ihBidding.finish(null);
        }
    }
    
    @Override
    public final void execute() {
        // Ends every stage still not done. The waterfall gets no bids and its elapsed time, then
        // pending bids are flushed if any exist; head and in-house bidding are told to finish.
        if (!waterfallDone) {
            Waterfall waterfall = this.waterfall;
            if (waterfall != null)
                waterfall.onBidResult(null, SystemClock.elapsedRealtime() - waterfall.startTime);
            if (bidSuccesses.size() > 0 || bidFailures.size() > 0)
                flushBids();
        }

        if (!headBiddingDone) {
            HeadBidding headBidding = this.headBidding;
            if (headBidding != null)
                headBidding.finish();
        }

        if (!ihBiddingDone) {
            InHouseBidding ihBidding = this.ihBidding;
            if (ihBidding != null)
                ihBidding.finish(null);
        }
    }

    public static void finishIfReady(BidSession session) {
        // Each stage listener sets its own done flag before calling this, so only a call after the
        // last stage finishes gets past this check.
        if (session.waterfallDone && session.headBiddingDone &&
                session.ihBiddingDone) {
            // Both timers are cancelled first so neither fires after completion; nulling them
            // makes a later call skip them.
            if (session.timeoutTimer != null) {
                session.timeoutTimer.cancel();
                session.timeoutTimer = null;
            }
            if (session.timer != null) {
                session.timer.cancel();
                session.timer = null;
            }

            // The final flush stores any remaining bids before the results are read back from
            // BidResultStore.
            session.flushBids();

            BidResultListener listener = session.resultListener;
            if (listener != null) {
                String key = session.requestKey;
                BidResultHandler handler = (BidResultHandler) listener;
                // Marks this key complete for the load session's request id, then tells the key's
                // RequestListener, if any, that bidding is over.
                BidResultStore.getInstance().complete(handler.loadSession.requestId, key);
                RequestListener requestListener = (RequestListener) handler.loadSession.request.listeners.get(key);
                if (requestListener != null)
                    requestListener.onBiddingFinished();
                LoadSession loadSession = handler.loadSession;
                LoadRequest request = loadSession.request;
                PlacementStrategy strategy = loadSession.strategy;
                // The status flag is passed to LoadTask as 1 for true and 0 for false.
                int flag = loadSession.status.flag ? 1 : 0;
                List<NetworkFirm> results = BidResultStore.getInstance().getResults(handler.loadSession.requestId);
                long startTime = handler.startTimes[0];
                int format = handler.loadSession.settings.format;
                // The LoadTask carries every result stored for the load session's request id and
                // is scheduled with no delay.
                TaskScheduler.getInstance().schedule(
                        new LoadTask(request, key, strategy, flag, startTime, format, results), 0L);
            }

            // Only waterfall, headBidding and resultListener are cleared; with resultListener
            // null, any later flushBids reports nothing.
            if (session.waterfall != null)
                session.waterfall = null;

            if (session.headBidding != null)
                session.headBidding = null;

            session.resultListener = null;
        }
    }
    
    public final void flushBids() {
        synchronized (this) {
            // Counts are read under the session lock, which addBids also takes; the inner block
            // takes the same re-entrant lock.
            int successes = bidSuccesses.size();
            int failures = bidFailures.size();
            if (successes > 0 || failures > 0) {
                List<NetworkFirm> successCopy = new ArrayList<>();
                List<NetworkFirm> failureCopy = new ArrayList<>();
                synchronized (this) {
                    // Each pending bid is settled against the cached ad for its ad source before
                    // being copied; clearing the lists afterwards keeps a bid from being reported
                    // twice.
                    if (successes > 0) {
                        for (int i = 0; i < successes; i++) {
                            NetworkFirm nwFirm = bidSuccesses.get(i);
                            settleBid(placementId, nwFirm, true);
                            successCopy.add(nwFirm);
                        }
                        bidSuccesses.clear();
                    }
                    if (failures > 0) {
                        for (int j = 0; j < failures; j++) {
                            NetworkFirm nwFirm = bidFailures.get(j);
                            settleBid(placementId, nwFirm, false);
                            failureCopy.add(nwFirm);
                        }
                        bidFailures.clear();
                    }
                }
                // Reporting happens outside the inner block but still under the session lock.
                if (resultListener != null) {
                    if (successCopy.size() > 0) {
                        // Highest eCPM first, e.g. 3.2, 1.5, 0.8; the strategy filter below keeps
                        // that order.
                        Collections.sort(successCopy, new BidPriceComparator(this));

                        String key = requestKey;
                        BidResultHandler handler = (BidResultHandler) resultListener;
                        RequestListener requestListener = (RequestListener) handler.loadSession.request.listeners.get(key);
                        PlacementStrategy strategy = StrategyManager.getInstance(handler.loadSession.request.context)
                                .getStrategy(handler.loadSession.request.placementId);
                        // keep only the ad sources the placement strategy accepts
                        ArrayList<NetworkFirm> accepted = new ArrayList<>();
                        for (NetworkFirm nwFirm : successCopy) {
                            if (strategy.isAdSourceAllowed(nwFirm.adSourceId)) {
                                accepted.add(nwFirm);
                            }
                        }
                        // Accepted bids are stored under the request id and key even when the list
                        // is empty, and passed to the key's RequestListener if it exists.
                        BidResultStore.getInstance().addResults(handler.loadSession.requestId, key, accepted);
                        if (requestListener != null) {
                            requestListener.onBidResults(accepted);
                        }
                    }
                    if (failureCopy.size() > 0) {
                        String key = requestKey;
                        BidResultHandler handler = (BidResultHandler) resultListener;
                        PlacementStrategy strategy = StrategyManager.getInstance(handler.loadSession.request.context)
                                .getStrategy(handler.loadSession.request.placementId);
                        ArrayList<NetworkFirm> failed = new ArrayList<>();
                        ArrayList<NetworkFirm> pricedFailures = new ArrayList<>();
                        for (NetworkFirm nwFirm : failureCopy) {
                            // Failures from ad sources the strategy rejects are dropped. An
                            // allowed failure with eCPM above 0 and a non-empty payload is kept as
                            // a usable result, e.g. eCPM 1.2 with a payload; eCPM 0 or no payload
                            // makes it a plain failure.
                            if (strategy.isAdSourceAllowed(nwFirm.adSourceId)) {
                                // a failed bid that still carries a price and payload is handed on
                                if (AdSdkUtil.getEcpm(nwFirm) > 0.0 && !TextUtils.isEmpty(nwFirm.payload)) {
                                    pricedFailures.add(nwFirm);
                                    continue;
                                }
                                failed.add(nwFirm);
                                // A plain failure with a nonzero retryInterval records the current
                                // time for its ad source in BidFailureRecorder.
                                if (nwFirm.retryInterval != 0L) {
                                    BidFailureRecorder.getInstance().failTimes.put(nwFirm.adSourceId, System.currentTimeMillis());
                                }
                            }
                        }
                        // Both lists are stored, but only priced failures, and only when there are
                        // some, reach the RequestListener.
                        BidResultStore.getInstance().addResults(handler.loadSession.requestId, key, pricedFailures);
                        BidResultStore.getInstance().addResults(handler.loadSession.requestId, key, failed);
                        RequestListener requestListener = (RequestListener) handler.loadSession.request.listeners.get(key);
                        if (requestListener != null && pricedFailures.size() > 0) {
                            requestListener.onBidResults(pricedFailures);
                        }
                    }
                }
            }
        }
    }

    /**
     * Acts only on firms whose bidStatus is 2 and whose cached ad for this placement is available
     * and ready. If the firm outbids the cached ad, that ad is removed from AdCacheManager.
     * Otherwise the firm's result is set against the cached ad's unit group, with the last two
     * values depending on bidSuccess. Exceptions inside are swallowed, so the calling loop carries
     * on.
     */
    public static void settleBid(String placementId, NetworkFirm bidFirm, boolean bidSuccess) {
        if (bidFirm.bidStatus == 2) {
            AdCacheEntry entry =
                    AdCacheManager.getInstance().getEntry(placementId, bidFirm);
            CachedAd cachedAd;
            if (entry != null) {
                cachedAd = entry.getCachedAd();
            } else {
                cachedAd = null;
            }

            if (cachedAd != null && cachedAd.isAvailable() && cachedAd.isReady()) {
                boolean outbid = false;
                try {
                    // Bidding firms are compared by the averagePrice of BidCache records keyed by
                    // tp bid id and ad source id; other firms by eCPM against the cached ad's unit
                    // group.
                    if (bidFirm.isBidding()) {

                        BidInfo bidInfo =
                                cachedAd.baseAd.getUnitGroupInfo().bidInfo;
                        if (bidInfo != null) {
                            BidRecord cachedRecord =
                                    BidCache.getInstance().getPriceEntry(
                                            bidInfo.tpBidId, bidInfo.adSourceId);
                            BidInfo firmInfo =
                                    bidFirm.bidInfo;
                            BidRecord firmRecord = null;
                            if (firmInfo != null) {
                                firmRecord =
                                        BidCache.getInstance().getPriceEntry(firmInfo.tpBidId, firmInfo.adSourceId);
                            }

                            // Both price records must exist and the firm's must be higher; else
                            // the cached ad stays in place.
                            if (cachedRecord != null && firmRecord != null
                                    && firmRecord.averagePrice > cachedRecord.averagePrice) {
                                outbid = true;

                                // mop the bid cache
                                BidCache.getInstance().prices.remove(bidInfo.tpBidId + "_" + bidInfo.adSourceId);
                            }
                        }
                    } else {
                        outbid = (AdSdkUtil.getEcpm(bidFirm) >
                                AdSdkUtil.getEcpm(cachedAd.baseAd.getUnitGroupInfo()));
                    }

                    if (outbid) {
                        // The firm's own result stands and the cached ad for its ad source leaves
                        // the cache; return skips the settle against the cached ad.
                        bidFirm.setBidResult(bidFirm, 2, 0, 1);
                        AdCacheManager.getInstance().remove(placementId, bidFirm.adSourceId);
                        return;
                    } else {
                        // For example, bidSuccess true passes 1, 0, 1 and false passes 1, 3, 0,
                        // each with the cached ad's unit group.
                        bidFirm.setBidResult(cachedAd.baseAd.getUnitGroupInfo(), 1,
                                !bidSuccess ? 3 : 0, (bidSuccess ? 1 : 0));
                    }
                } catch (final Exception exception) {
                }
            }
        }
    }

}
