// Stand-in for the TopOn SDK's strategy update handler (app.sdk.core.common): holds the context.
package app.sdk.core.common;

import android.content.Context;

public final class StrategyUpdateHandler {
    private static StrategyUpdateHandler instance;
    public final Context context;

    private StrategyUpdateHandler(Context context) {
        this.context = context;
    }

    public static synchronized StrategyUpdateHandler getInstance(Context context) {
        if (instance == null) {
            instance = new StrategyUpdateHandler(context);
        }
        return instance;
    }
}
