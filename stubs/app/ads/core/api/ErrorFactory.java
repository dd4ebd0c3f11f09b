// Stand-in for the TopOn SDK's error factory.
package app.ads.core.api;

public final class ErrorFactory {
    public static AdError create(String msg) {
        return new AdError("", msg);
    }
}
