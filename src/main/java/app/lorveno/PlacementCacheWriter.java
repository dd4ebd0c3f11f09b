package app.lorveno;

import android.content.Context;

import app.loader.StrategyManager;

/**
 * The LorveNo argument is not kept.
 */
public final class PlacementCacheWriter implements Runnable {
  public final Context context;
  public final String placementId;
  public final String cacheValue;

  public PlacementCacheWriter(LorveNo unused, Context context, String placementId, String cacheValue) {
    this.context = context;
    this.placementId = placementId;
    this.cacheValue = cacheValue;
  }

  @Override public final void run() {
    StrategyManager strategyManager = StrategyManager.getInstance(context);
    // A strategy is requested only when needsRefresh says so; otherwise cacheValue goes unused.
    if (strategyManager.needsRefresh(placementId)) {
      StrategyManager.getInstance(context).requestStrategy(placementId, cacheValue);
    }
  }
}
