// Stand-in for the TopOn SDK's task that loads the ads of a finished bidding round.
package app.ads.core.common;

import android.util.Log;

import app.ads.core.strategy.PlacementStrategy;

import java.util.List;

public final class LoadTask implements Runnable {
    public static volatile LoadTask last;
    public final LoadRequest request;
    public final String key;
    public final PlacementStrategy strategy;
    public final int flag;
    public final long startTime;
    public final int format;
    public final List<NetworkFirm> firms;
    public volatile boolean ran;

    public LoadTask(LoadRequest request, String key, PlacementStrategy strategy, int flag, long startTime,
                    int format, List<NetworkFirm> firms) {
        this.request = request;
        this.key = key;
        this.strategy = strategy;
        this.flag = flag;
        this.startTime = startTime;
        this.format = format;
        this.firms = firms;
        last = this;
    }

    @Override
    public void run() {
        Log.i("anythink", "load " + request.placementId + " from " + firms.size() + " firms");
        ran = true;
    }
}
