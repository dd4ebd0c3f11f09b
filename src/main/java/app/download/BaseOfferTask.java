/*
 * Holds the offer a task works on; the reference never changes.
 */
package app.download;

public class BaseOfferTask {
    public final DownloadOffer offer;

    public BaseOfferTask(DownloadOffer offer) {
        this.offer = offer;
    }
}
