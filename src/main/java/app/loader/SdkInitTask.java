/*
 * Runs on the task runner after a strategy arrives and hands each ad network's settings to that
 * network's adapter. It parses the strategy's networkConfigs string as a JSON array and turns each
 * entry's non-empty content into a map. It adds the two privacy switches to that map. Then, for
 * each class name in the entry's adapter array, it loads the class by reflection, calls its static
 * getInstance, and calls initSDK when the result is an SdkInitializer. A missing class or a
 * failing adapter is skipped on its own; any other error stops the whole pass and is only printed.
 */
package app.loader;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.base.feedback.report.AdSdkUtil;
import app.sdk.core.api.SdkInitializer;
import app.sdk.core.common.lorveno.SdkRuntime;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkInitTask implements Runnable {
        public final AdStrategy strategy;
        public final Context context;

        @Override
        public final void run() {
            try {
                // networkConfigs must be JSON array text; if it fails to parse, control goes to
                // the outer catch and no adapter is started.
                JSONArray entries = new JSONArray(this.strategy.networkConfigs);
                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    String content = entry.optString("content");
                    // An entry with empty content is skipped entirely, adapters included.
                    if (!TextUtils.isEmpty(content)) {
                        Map<String, Object> config = AdSdkUtil.jsonToMap(content);
                        // isChild stays false when the age is missing or not numeric, or when the
                        // runtime lookup throws; for example age "12" gives true and "14" gives
                        // false.
                        boolean isChild = false;
                        try {
                            // users aged 13 or under are treated as children for the COPPA switch
                            Map customMap = SdkRuntime.getInstance().customMap;
                            if (customMap != null && customMap.containsKey("age") && Integer.parseInt(customMap.get("age").toString()) <= 13) {
                                isChild = true;
                            }
                        } catch (Throwable unused) {
                        }
                        // CCPA is on only when ccpaFlag is 3. COPPA needs both coppaFlag 2 and a
                        // child age, so coppaFlag 2 with age 20 yields false.
                        config.put("app_ccpa_switch", this.strategy.ccpaFlag == 3);
                        config.put("app_coppa_switch", this.strategy.coppaFlag == 2 && isChild);
                        JSONArray adapters = entry.optJSONArray("adapter");
                        int length = adapters.length();
                        // The same config map instance goes to every adapter of this entry, so a
                        // change one adapter makes to it is seen by the adapters after it.
                        for (int j = 0; j < length; j++) {
                            String className = adapters.getString(j);
                            Class<?> cls = null;
                            try {
                                // A class the app does not contain leaves cls null, and that
                                // adapter is skipped silently.
                                cls = Class.forName(className);
                            } catch (Throwable unused) {
                            }
                            if (cls != null) {
                                try {
                                    Method getInstance = cls.getDeclaredMethod("getInstance");
                                    Object adapter = getInstance.invoke(null);
                                    // A getInstance result that is not an SdkInitializer is
                                    // ignored.
                                    if (adapter instanceof SdkInitializer) {
                                        ((SdkInitializer) adapter).initSDK(this.context, config);
                                    }
                                } catch (Throwable unused) {
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        /**
         * The StrategyManager argument is not stored.
         */
        public SdkInitTask(StrategyManager strategyManager, AdStrategy strategy, Context context) {
            this.strategy = strategy;
            this.context = context;
        }
    }
