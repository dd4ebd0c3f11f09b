// Stand-in for the TopOn SDK's network firm (unit group) model: one ad source of a placement.
package app.ads.core.common;

public class NetworkFirm {
    public String adSourceId;
    public int firmId;
    public String networkContent;
    public int biddingType;
    public boolean reuseBid;
    public BidInfo bidInfo;
    public int bidStatus;
    public int sourceType;
    public double price;
    public String payload;
    public long retryInterval;
    public String adapterClassName;
    public String error;
    public long bidTime;
    public double bidPrice;
    public int rank;
    public int lastRank;

    public int getBiddingType() {
        return biddingType;
    }

    public boolean isBidding() {
        return biddingType == 2 || biddingType == 3 || biddingType == 5;
    }

    public boolean canReuseBid() {
        return isBidding() && reuseBid;
    }

    public void applyBid(BidInfo bid, int status, int arg2, int arg3) {
        bidInfo = bid;
        bidPrice = bid.price;
        bidStatus = status;
    }

    public void setBidResult(NetworkFirm src, int status, int arg2, int arg3) {
        bidInfo = src.bidInfo;
        bidPrice = src.bidPrice;
        bidStatus = status;
    }
}
