/*
 * When the remote cache is still unbound and a holder exists, replaces the holder's cache with a
 * local SqlDownloadCache(false) and logs the fallback; otherwise it does nothing.
 */
package download.cache;

import android.util.Log;

public class RebindFallbackTask implements Runnable {
    public final DefaultDownloadCache owner;

    @Override
    public void run() {
        if (!DefaultDownloadCache.bound && owner.holder != null) {
            owner.holder.cacheHolder.downloadCache = new SqlDownloadCache(false);
            Log.e("DefaultDownloadCache", "rebind error,use backup sqlDownloadCache");
        }
    }

    public RebindFallbackTask(DefaultDownloadCache owner) {
        this.owner = owner;
    }
}
