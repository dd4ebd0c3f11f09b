/*
 * Reacts to the remote cache process dying: marks the cache unbound, tries an immediate rebind,
 * and if that fails while a holder still exists, schedules the owner's reconnect task 2000 ms
 * later.
 */
package download.cache;

import android.os.IBinder;

public class BinderDeathRecipient implements IBinder.DeathRecipient {
    public final LinkDeathTask owner;

    @Override
    public void binderDied() {
        DefaultDownloadCache.setBound(false);
        if (!DefaultDownloadCache.tryRebind(owner.owner) && owner.owner.holder != null) {
            owner.owner.handler.postDelayed(owner.owner.reconnectTask, 2000L);
        }
    }

    public BinderDeathRecipient(LinkDeathTask owner) {
        this.owner = owner;
    }
}
