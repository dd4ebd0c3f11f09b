package app.lorveno;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Records which privacy-sensitive device API was read ("ua", "oaid", "imei") and how often.
 */
public final class Tracker {
  private static final Tracker instance = new Tracker();
  private final Map<String, Integer> counts = new ConcurrentHashMap<>();

  public static Tracker getInstance() {
    return instance;
  }

  public void track(String api) {
    counts.merge(api, 1, Integer::sum);
  }

  public int getCount(String api) {
    Integer count = counts.get(api);
    return count == null ? 0 : count;
  }
}
