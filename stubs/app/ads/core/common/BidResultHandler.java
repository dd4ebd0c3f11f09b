// Stand-in for the TopOn SDK's bid result receiver of one load session.
package app.ads.core.common;

public class BidResultHandler implements BidResultListener {
    public LoadSession loadSession;
    public long[] startTimes;
}
