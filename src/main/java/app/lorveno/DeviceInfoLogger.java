/*
 * Initializes device identifiers from the manager's context and, in debug mode, logs the
 * advertising ID and Android ID between banner lines.
 */
package app.lorveno;

import android.content.Context;
import android.util.Log;

import c.a.d.f.helpers.DeviceInfo;

public final class DeviceInfoLogger implements Runnable {
  public final LorveNo manager;

  public DeviceInfoLogger(LorveNo manager) {
    this.manager = manager;
  }

  @Override public final void run() {
    try {
      Context deviceInfoContext = manager.context;
      // init runs before loadIds, and an exception from either is swallowed, so the debug log
      // below still prints whatever the getters return.
      DeviceInfo.init(deviceInfoContext);
      DeviceInfo.loadIds(deviceInfoContext);
    } catch (Exception unused) {
    }

    if (manager.isDebug()) {
      Log.i(SdkKeys.tagPrefix, "********************************** " + "UA_5.7.57" + " *************************************");
      Log.i(SdkKeys.tagPrefix, "GAID(ADID): " + DeviceInfo.getGaid() + " , AndroidID: " + DeviceInfo.getAndroidId(manager.context));
      Log.i(SdkKeys.tagPrefix, "********************************** " + "UA_5.7.57" + " *************************************");
    }
  }
}
