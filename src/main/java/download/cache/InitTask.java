/*
 * Runnable whose only work is calling init on the given SqlDownloadCache.
 */
package download.cache;

public class InitTask implements Runnable {
    public final SqlDownloadCache cache;

    @Override
    public void run() {
        cache.init();
    }

    public InitTask(SqlDownloadCache cache) {
        this.cache = cache;
    }
}
