package com.blankj.utilcode.util;

import android.app.ActivityThread;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Stand-in for AndroidUtilCode's PermissionUtils: whether the application holds permissions.
 */
public class PermissionUtils {

    /** True when every permission is granted. */
    public static boolean isGranted(String... permissions) {
        Application app = ActivityThread.currentApplication();
        for (String permission : permissions) {
            if (app.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
