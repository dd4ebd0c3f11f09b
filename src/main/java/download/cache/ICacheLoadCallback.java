package download.cache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * Receives the records DownloadCacheService loaded: infoMap and tempMap by download id. The Stub
 * is used within one process only and marshals nothing.
 */
public interface ICacheLoadCallback extends IInterface {
    void onLoaded(Map infoMap, Map tempMap) throws RemoteException;

    abstract class Stub extends Binder implements ICacheLoadCallback {
        static final String DESCRIPTOR = "download.cache.ICacheLoadCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
