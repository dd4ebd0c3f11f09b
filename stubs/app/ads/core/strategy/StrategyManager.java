// Stand-in for the TopOn SDK's placement strategy manager: one strategy per placement.
package app.ads.core.strategy;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StrategyManager {
    private static final StrategyManager INSTANCE = new StrategyManager();
    private final Map<String, PlacementStrategy> strategies = new ConcurrentHashMap<>();

    public static StrategyManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Never null: an unknown placement gets a default strategy. */
    public PlacementStrategy getStrategy(String placementId) {
        return strategies.computeIfAbsent(String.valueOf(placementId), id -> new PlacementStrategy());
    }
}
