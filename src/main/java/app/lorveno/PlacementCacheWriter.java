package app.lorveno;

import android.content.Context;

import app.loader.StrategyManager;

/**
 * The LorveNo argument is not kept.
 */
public final class PlacementCacheWriter implements Runnable {
  public final Context context;
  public final String placementId;
  public final String version;

  public PlacementCacheWriter(LorveNo unused, Context context, String placementId, String version) {
    this.context = context;
    this.placementId = placementId;
    this.version = version;
  }

  @Override public final void run() {
    StrategyManager strategyManager = StrategyManager.getInstance(context);
    // A strategy is requested only when needsRefresh says so; otherwise version goes unused.
    if (strategyManager.needsRefresh(placementId)) {
      strategyManager.requestStrategy(placementId, version);
    }
  }
}
