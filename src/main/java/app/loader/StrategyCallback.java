/*
 * Receives the outcome of the strategy request started by StrategyManager.requestStrategy. Every
 * path first clears the manager's loading flag so that a new request can start, and ends by
 * notifying and clearing the manager's waiting callbacks. On success, the raw JSON is saved to the
 * config table under the placement id. It is then parsed into the shared currentStrategy with a
 * fresh updateTime and used to schedule a strategy update task and start the network adapters.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.base.feedback.report.AdSdkUtil;
import app.sdk.core.api.AdError2;
import app.sdk.core.common.ConfigCallback;
import app.sdk.core.common.StrategyUpdateHandler;
import app.sdk.core.common.StrategyUpdateTask;
import app.lorveno.SdkKeys;
import app.sdk.core.common.lorveno.SdkRuntime;
import app.sdk.core.common.db.ConfigDao;
import app.sdk.core.common.db.DatabaseHelper;
import app.sdk.core.common.task.executor.TaskRunner;

public final class StrategyCallback implements ConfigCallback {
    public final StrategyManager manager;
    public final String placementId;

    @Override
    public final void onSuccess(Object o) {
        // The flag is cleared before anything else, so later requestStrategy calls are not blocked
        // even if the handling below throws.
        StrategyManager.resetLoading(this.manager);
        if (o != null) {
            String json = o.toString();
            Context context = this.manager.context;
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            // The DAO is created on first use, so either this path or loadStrategy may be the one
            // that creates it.
            if (ConfigDao.instance == null) {
                ConfigDao.instance = new ConfigDao(dbHelper);
            }
            // The raw JSON is stored rather than the parsed object, and loadStrategy parses it
            // again when nothing is in memory.
            ConfigDao.instance.save(this.placementId, json, "AP_SY");
            AdStrategy strategy = AdStrategy.parse(json);
            // updateTime starts the cache age that needsRefresh compares against cacheTtl and the
            // server expiry.
            strategy.updateTime = System.currentTimeMillis();
            AdSdkUtil.putString(context, SdkKeys.sdkTag, "EU_INFO", strategy.euInfo);
            StrategyManager.currentStrategy = strategy;
            String excLog = strategy.excLog;
            // The strategy's exc log is adopted only when the runtime has none yet, so a value it
            // already holds is never overwritten.
            if (!TextUtils.isEmpty(excLog)) {
                SdkRuntime runtime = SdkRuntime.getInstance();
                if (TextUtils.isEmpty(runtime.getExcLog())) {
                    runtime.excLog = excLog;
                    AdSdkUtil.putString(runtime.context, "exc_log", "exc_sys", excLog);
                }
            }
            StrategyUpdateHandler handler = StrategyUpdateHandler.getInstance(this.manager.context);
            // The update task is posted with a one-second delay, while adapter startup below is
            // posted with no delay.
            TaskRunner.getInstance().post(new StrategyUpdateTask(handler, StrategyManager.currentStrategy), 1000L);
            this.manager.initSdks(this.manager.context, StrategyManager.currentStrategy);
            // Waiting callbacks hear of success once adapter startup has been queued, not once it
            // has finished.
            StrategyManager.notifyCallbacks(this.manager, null);
            return;
        }
        // A null result fails the waiting callbacks, as a failed request does.
        StrategyManager.notifyCallbacks(this.manager, "Request Strategy error.");
    }

    @Override
    public final void onFailure(String error, AdError2 adError) {
        StrategyManager.resetLoading(this.manager);
        // A null error is replaced with the same text used for a null success result.
        if (error == null) {
            error = "Request Strategy error.";
        }
        StrategyManager.notifyCallbacks(this.manager, error);
    }

    @Override
    public final void onCancel() {
        StrategyManager.resetLoading(this.manager);
        StrategyManager.notifyCallbacks(this.manager, "Request cancel");
    }

    public StrategyCallback(StrategyManager manager, String placementId) {
        this.manager = manager;
        this.placementId = placementId;
    }
}
