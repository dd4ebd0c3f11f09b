/*
 * Adds nothing to BaseOfferTask and only passes the offer to its constructor.
 */
package app.download;

public final class OfferTask extends BaseOfferTask {
    public OfferTask(DownloadOffer offer) {
        super(offer);
    }
}
