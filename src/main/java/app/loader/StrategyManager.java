/*
 * Keeps one process-wide ad strategy and decides when to fetch a new one. loadStrategy fills the
 * static currentStrategy from the stored config row for a placement, or from built-in defaults.
 * needsRefresh uses that strategy to decide whether requestStrategy should fetch again. The
 * loading flag lets only one request run at a time; StrategyCallback clears it and then calls
 * notifyCallbacks, which answers and empties the callbacks list. initSdks queues an SdkInitTask
 * that passes the strategy's network settings to adapters.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.core.common.StoredConfig;
import app.sdk.core.common.StrategyRequest;
import app.sdk.core.common.lorveno.SdkRuntime;
import app.sdk.core.common.db.ConfigDao;
import app.sdk.core.common.db.DatabaseHelper;
import app.sdk.core.common.task.executor.TaskRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 策略层调度:
 * AP_SY本地策略缓存层：优先加载本地缓存策略;
 * 网络层:当本地缓存过期或者不存在，请求网络获取;
 */
public class StrategyManager {
    public static final String TAG = "b";
    public static StrategyManager instance;
    /**
     * Set by requestStrategy and cleared by resetLoading; while it is true, further requests are
     * dropped.
     */
    public boolean loading;
    public List<Callback> callbacks;
    public Context context;
    /**
     * Guards iteration and clearing in notifyCallbacks, separately from the instance monitor held
     * by requestStrategy and loadStrategy.
     */
    public Object lock = new Object();
    /**
     * Static, so once loaded it is shared across placements, and loadStrategy returns it without
     * checking placementId.
     */
    public static AdStrategy currentStrategy;

    public StrategyManager(Context context) {
        this.context = context;
        loading = false;
        callbacks = Collections.synchronizedList(new ArrayList<>(3));
    }

    /**
     * Only the first call's context is kept; contexts passed to later calls are ignored.
     */
    public static synchronized StrategyManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StrategyManager.class) {
                if (instance == null) {
                    instance = new StrategyManager(context);
                }
            }
        }

        return instance;
    }

    public interface Callback {
        void onSuccess();
        void onFailure(String err);
    }

    /**
     * 判断是否需要刷新策略
     */
    public final boolean needsRefresh(String placementId) {
        AdStrategy strategy = loadStrategy(placementId);
        if (strategy != null) {
            long now = System.currentTimeMillis();
            /** 缓存时间过期或者策略里面服务端时间戳过期 **/
            boolean expired = strategy.updateTime + strategy.cacheTtl <= now;
            boolean serverExpired = strategy.expiry != null
                    && strategy.updateTime + strategy.expiry.duration <= now;

            Map<String, Object> oldCustomMap = strategy.customMap;
            ConcurrentHashMap<String, Object> newCustomMap = SdkRuntime.getInstance().customMap;
            // A change in the runtime custom map since the strategy was cached also forces a
            // refresh; a null stored map counts as unchanged only when the runtime map is null
            // too.
            boolean customMapChanged = oldCustomMap != null ?
                    !oldCustomMap.equals(newCustomMap)
                    : newCustomMap != null;

            if (!(expired || serverExpired || customMapChanged)) {
                return false;
            }
        }
        return true;
    }

    public final synchronized void requestStrategy(String placementId, String version) {
        // A call made while a request is in flight returns at once, even for a different
        // placement, and that placement's request is not queued.
        if (loading) return;
        loading = true;
        StrategyRequest request = new StrategyRequest(this.context, placementId, version);
        request.load(0, new StrategyCallback(this, placementId));
    }

    public final synchronized AdStrategy loadStrategy(String placementId) {
        // Storage is read only while no strategy is in memory; after that, the cached strategy is
        // returned for every placement.
        if (currentStrategy == null) {
            try {
                // Falls back to the runtime's context when the manager was built with a null one.
                if (context == null) {
                    context = SdkRuntime.getInstance().context;
                }
                DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
                if (ConfigDao.instance == null) {
                    ConfigDao.instance = new ConfigDao(dbHelper);
                }
                List<StoredConfig> rows = ConfigDao.instance.query(placementId, "AP_SY");

                AdStrategy stored = null;
                // Only the first matching row is used.
                if (rows != null && rows.size() > 0) {
                    StoredConfig row = rows.get(0);
                    if (row != null) {
                        stored = AdStrategy.parse(row.content);
                        if (stored != null) {
                            // An exception anywhere in this block leaves the default below to be
                            // used.
                            stored.updateTime = Long.parseLong(row.updateTime);
                        }
                    }
                }
                // A row that parses to null leaves currentStrategy null, so the defaults below
                // apply.
                currentStrategy = stored;
            } catch (Exception ignored) {

            }
            // The defaults have updateTime 0, so needsRefresh reports them expired and the caller
            // is told to fetch.
            if (currentStrategy == null) {
                /**
                 * Default distributed configurations will be used if loading fails
                 */
                AdStrategy defaults = new AdStrategy();
                defaults.enabled = true;
                defaults.cacheTtl = 7200000L;
                defaults.updateTime = 0L;
                defaults.loadTimeout = 5000L;
                defaults.loadMode = 1;
                defaults.cacheTime = 0L;
                defaults.creativeId = "";
                defaults.splashMode = 1;
                defaults.splashCacheTime = 0L;
                defaults.splashCreativeId = "";
                defaults.jsViewTimeout = 30000L;
                defaults.jsViewCacheSize = 51200L;
                defaults.jsViewIdleTime = 30000;
                defaults.jsViewMode = 0;
                defaults.packageList = "[\"com.anythink\"]";
                defaults.packageMode = 1;
                currentStrategy = defaults;
            }
        }
        return currentStrategy;
    }

    public final void initSdks(Context context, final AdStrategy strategy) {
        // Nothing is queued for a null strategy or empty networkConfigs.
        if (strategy == null || TextUtils.isEmpty(strategy.networkConfigs)) return;
        SdkInitTask task = new SdkInitTask(this, strategy, context);
        TaskRunner.getInstance().post(task, 0L);
    }

    /**
     * Notifies and clears all waiting callbacks; a null error means success.
     */
    public static void notifyCallbacks(StrategyManager manager, String error) {
        // Null entries are skipped, and the list is cleared after the loop, so each waiting
        // callback is answered once per result.
        synchronized (manager.lock) {
            for (Callback callback : manager.callbacks) {
                if (callback != null) {
                    if (error == null) {
                        callback.onSuccess();
                        continue;
                    }
                    callback.onFailure(error);
                }
            }
            manager.callbacks.clear();
        }
    }

    /**
     * Always returns false, and the shown callers ignore the value.
     */
    public static boolean resetLoading(StrategyManager manager) {
        manager.loading = false;
        return false;
    }
}
