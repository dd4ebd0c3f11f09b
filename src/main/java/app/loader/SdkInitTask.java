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

/**
 * Initializes every ad network listed in strategy.networkConfigs. That field is a JSON array of
 * objects, each with a "content" JSON string and an "adapter" array of class names.
 */
public final class SdkInitTask implements Runnable {
        public final AdStrategy strategy;
        public final Context context;

        @Override
        public final void run() {
            try {
                JSONArray jSONArray = new JSONArray(this.strategy.networkConfigs);
                for (int i = 0; i < jSONArray.length(); i++) {
                    Map config;
                    JSONArray optJSONArray;
                    int length;
                    int i2;
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    String optString = jSONObject.optString("content");
                    // Entries with empty content are skipped, and their adapters are not
                    // initialized.
                    if (!TextUtils.isEmpty(optString)) {
                        config = AdSdkUtil.jsonToMap(optString);
                        // This stays false when customMap or "age" is missing or the age is not
                        // numeric, because parse errors are swallowed.
                        boolean z = false;
                        try {
                            // users aged 13 or under are treated as children for the COPPA switch
                            Map customMap = SdkRuntime.getInstance().customMap;
                            if (customMap != null && customMap.containsKey("age") && Integer.parseInt(customMap.get("age").toString()) <= 13) {
                                z = true;
                            }
                        } catch (Throwable unused) {
                        }
                        // CCPA is on only when ccpaFlag is 3. COPPA needs both coppaFlag 2 and a
                        // child user, so coppaFlag 2 with age 14 gives false.
                        config.put("app_ccpa_switch", Boolean.valueOf(this.strategy.ccpaFlag == 3));
                        config.put("app_coppa_switch", Boolean.valueOf(this.strategy.coppaFlag == 2 && z));
                        optJSONArray = jSONObject.optJSONArray("adapter");
                        length = optJSONArray.length();
                        // Every adapter in this entry receives the same config map.
                        for (i2 = 0; i2 < length; i2++) {
                            String string = optJSONArray.getString(i2);
                            Class cls = null;
                            try {
                                // Class names that are not present in the app are ignored, and the
                                // next adapter is tried.
                                cls = Class.forName(string);
                            } catch (Throwable unused2) {
                            }
                            if (cls != null) {
                                try {
                                    // An adapter must expose a static no-argument getInstance
                                    // returning an SdkInitializer. Anything else, or any
                                    // exception, skips just that adapter.
                                    Method declaredMethod = cls.getDeclaredMethod("getInstance", new Class[0]);
                                    Object invoke = declaredMethod.invoke(null, new Object[0]);
                                    if (invoke instanceof SdkInitializer) {
                                        ((SdkInitializer) invoke).initSDK(this.context, config);
                                    }
                                } catch (Throwable unused3) {
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }

        public SdkInitTask(StrategyManager strategyManager, AdStrategy adStrategy, Context context) {
            this.strategy = adStrategy;
            this.context = context;
        }
    }
