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

/**
 * Result handler for one strategy request. Every outcome first clears the manager's loading flag,
 * so a later requestStrategy call can start a new request.
 */
public final class StrategyCallback implements ConfigCallback {
    public final StrategyManager manager;
    public final String placementId;

    @Override
    public final void onSuccess(Object o) {
        StrategyManager.resetLoading(this.manager);
        AdStrategy strategy;
        if (o != null) {
            String json = o.toString();
            Context context = this.manager.context;
            String str = this.placementId;
            DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
            // The DAO is created lazily and shared with loadStrategy.
            if (ConfigDao.instance == null) {
                ConfigDao.instance = new ConfigDao(dbHelper);
            }
            // The raw JSON is stored under this placement before parsing, so loadStrategy can
            // rebuild the strategy from the store after a restart.
            ConfigDao.instance.save(str, json, "AP_SY");
            strategy = AdStrategy.parse(json);
            // needsRefresh measures cacheTtl and expiry.duration from this local receipt time.
            strategy.updateTime = System.currentTimeMillis();
            AdSdkUtil.putString(context, SdkKeys.sdkTag, "EU_INFO", strategy.euInfo);
            StrategyManager.currentStrategy = strategy;
            String str2 = strategy.excLog;
            if (!TextUtils.isEmpty(str2)) {
                SdkRuntime runtime = SdkRuntime.getInstance();
                // A log value already held by the runtime is kept. The strategy's value is only
                // adopted when none is set.
                if (TextUtils.isEmpty(runtime.getExcLog())) {
                    runtime.excLog = str2;
                    AdSdkUtil.putString(runtime.context, "exc_log", "exc_sys", str2);
                }
            }
            StrategyUpdateHandler handler = StrategyUpdateHandler.getInstance(this.manager.context);
            AdStrategy adStrategy = StrategyManager.currentStrategy;
            SdkRuntime.getInstance();
            TaskRunner.getInstance().post(new StrategyUpdateTask(handler, adStrategy), 1000L);
            StrategyManager strategyManager = this.manager;
            strategyManager.initSdks(strategyManager.context, StrategyManager.currentStrategy);
            StrategyManager.notifyCallbacks(this.manager, null);
            return;
        }
        // A null result fails the waiting callbacks, as a failed request does.
        String str3 = StrategyManager.TAG;
        StrategyManager.notifyCallbacks(this.manager, "Request Strategy error.");
    }

    @Override
    public final void onFailure(String str, AdError2 aError) {
        StrategyManager.resetLoading(this.manager);
        String str2 = StrategyManager.TAG;
        "app strg f!".concat(String.valueOf(str));
        // notifyCallbacks reads a null error as success, so a failure must always pass a non-null
        // message.
        if (str == null) {
            str = "Request Strategy error.";
        }
        StrategyManager.notifyCallbacks(this.manager, str);
    }

    @Override
    public final void onCancel() {
        StrategyManager.resetLoading(this.manager);
        StrategyManager.notifyCallbacks(this.manager, "Request cancel");
    }

    public StrategyCallback(StrategyManager strategyManager, String str) {
        this.manager = strategyManager;
        this.placementId = str;
    }
}
