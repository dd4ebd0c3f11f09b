// Stand-in for the TopOn SDK's receiver of a bidding round's results (marker type).
package app.ads.core.common;

public interface BidResultListener {
}
