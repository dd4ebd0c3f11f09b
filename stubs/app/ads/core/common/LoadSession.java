// Stand-in for the TopOn SDK's state of one ad load.
package app.ads.core.common;

import app.ads.core.strategy.PlacementStrategy;

public class LoadSession {
    public String requestId;
    public LoadRequest request;
    public PlacementStrategy strategy;
    public final Status status = new Status();
    public final Settings settings = new Settings();

    public static class Status {
        public boolean flag;
    }

    public static class Settings {
        public int format;
    }
}
