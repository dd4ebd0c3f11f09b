package download.cache;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The interface of DownloadCacheService: init() loads the records and hands them to the callback
 * given to registerCallback. The Stub is used within one process only and marshals nothing.
 */
public interface IDownloadCacheService extends IInterface {
    void registerCallback(ICacheLoadCallback callback) throws RemoteException;

    void init() throws RemoteException;

    abstract class Stub extends Binder implements IDownloadCacheService {
        static final String DESCRIPTOR = "download.cache.IDownloadCacheService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDownloadCacheService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDownloadCacheService ? (IDownloadCacheService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
