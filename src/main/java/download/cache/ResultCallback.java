/*
 * Binder callback for the remote cache load: it copies the received maps into the
 * ConnectTimeoutTask's infoMap and tempMap, signals ready, then unregisters itself from the owner
 * cache so only one load result is delivered.
 */
package download.cache;

import com.sdk.android.lib.downloader.impl.CacheReadyCallback;
import com.sdk.android.lib.downloader.utils.DownloadUtils;

import java.util.Map;

public class ResultCallback extends ICacheLoadCallback.Stub {
    public final ConnectTimeoutTask owner;

    @Override
    public void onLoaded(Map infoMap, Map tempMap) {
        DownloadUtils.putAll(owner.infoMap, infoMap);
        DownloadUtils.putAll(owner.tempMap, tempMap);
        ((CacheReadyCallback) owner.callback).onReady();
        owner.owner.setCacheLoadCallback(null);
    }

    public ResultCallback(ConnectTimeoutTask owner) {
        this.owner = owner;
    }
}
