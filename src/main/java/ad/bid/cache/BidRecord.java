/*
 * Holds first, last and average prices and a rank for one bid, keyed in BidCache by tpBidId and ad
 * source id.
 */
package ad.bid.cache;

public final class BidRecord implements Comparable{
    public String tpBidId;
    public double firstPrice;
    public double lastPrice;
    public double averagePrice;
    public int rank;
    public String adSourceId;

    /**
     * Lower rank sorts first. Equal ranks return 0.
     */
    @Override
    public final int compareTo(Object o) {
        // A non-BidRecord argument throws ClassCastException.
        BidRecord that = (BidRecord) o;
        return (this.rank < that.rank ? -1 : (this.rank == that.rank ? 0 : 1));
    }
}
