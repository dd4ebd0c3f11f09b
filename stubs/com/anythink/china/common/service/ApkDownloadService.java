// Stand-in for the TopOn (AnyThink) SDK's APK download service: bound in-process, its binder is a_2.
package com.anythink.china.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class ApkDownloadService extends Service {
    public static class a_2 extends Binder {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new a_2();
    }
}
