/*
 * Filters log output and forwards it to android.util.Log. Two static switches decide whether
 * anything prints: enableLog, set through setEnableLog, and fileEnable, set by enableLog(Activity)
 * from the "enableLog" property of the file at ConfigFile.configPath. Each d, e and w call checks
 * for either switch, then passes through logLinked and logTraceInfo to logInfo, which picks the
 * Log method by level. The one-argument forms use the static TAG, and the two-argument forms take
 * the tag as their first argument.
 */
package com.telrotia.smallgamesdk.comm;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import ads.display.ConfigFile;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;
import java.util.logging.Logger;

public class HsLogUtil {


    private static final String EMPTY = "";
    public static String TAG = "HsLog";
    public static boolean enableLog = false;

    //由配置文件中的 enableLog 决定
    public static boolean fileEnable =false ;


    /**
     * Call this with an Activity before file-driven logging can turn on. It reads the properties
     * only when READ_EXTERNAL_STORAGE is granted; otherwise it shows a toast and leaves fileEnable
     * false.
     */
    public static void enableLog(Activity activity){
        //检查权限
        boolean granted = false ;
        int access = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (access == PackageManager.PERMISSION_GRANTED) {
            granted = true ;
        }else {
            Toast.makeText(activity, "保证应用正常运行，我们可能需要一些权限", Toast.LENGTH_SHORT).show();
        }

        if(!granted){
            //没有文件访问权限默认为false
            fileEnable = false ;
            System.out.println("日志 1= "+fileEnable);
            return;
        }

        // Reuses the properties cached in ConfigFile.properties, so the file is read only on the
        // first call that finds no cache.
        Properties cp = ConfigFile.properties;
        if (cp == null) {
            cp = new Properties();
            try {
                File cfile = new File(ConfigFile.configPath);
                if (!cfile.exists()) {
                    // A missing file leaves cp null, so the lookup below yields null, fileEnable
                    // ends false, and the next call checks for the file again.
                    cp = null;
                } else {
                    try (FileInputStream in = new FileInputStream(cfile)) {
                        cp.load(in);
                    }
                }
            } catch (Exception e) {
                // A read failure is only printed. cp keeps whatever was loaded so far and is still
                // cached below, so later calls never retry the read.
                e.printStackTrace();
            }
            //配置文件不存在时不缓存
            if (cp != null) {
                ConfigFile.properties = cp;
            }
        }
        String show = cp == null ? null : cp.getProperty("enableLog");
        System.out.println("日志 22= "+show);
        // Only the exact value "1" turns file logging on; values such as "true" or "0" turn it
        // off.
        if (show != null && "1".equals(show)) {
            fileEnable = true ;
            System.out.println("日志 2= "+fileEnable);
        }else {
            System.out.println("日志 3= "+fileEnable);
            fileEnable = false ;
        }
    }

    public static void d(String msg) {
        if (fileEnable || enableLog) {
            logLinked(TAG, msg, Log.DEBUG);
        }
    }

    public static void d(String msg, String msg2) {
        if (fileEnable || enableLog) {
            logLinked(msg, msg2, Log.DEBUG);
        }
    }

    public static void e(String msg) {
        if (fileEnable || enableLog) {
            logLinked(TAG, msg, Log.ERROR);
        }
    }

    public static void e(String msg, String msg2) {
        if (fileEnable || enableLog) {
            logLinked(msg, msg2, Log.ERROR);
        }
    }


    public static String getTAG() {
        return TAG;
    }

    /**
     * Checks in order for a native frame, a Thread frame and a java.util.logging.Logger frame, and
     * returns true for any of them; every other frame returns false.
     */
    public static boolean ignorable(StackTraceElement ste) {
        String cls = ste.getClassName();
        if (ste.isNativeMethod())
            return true;
        if (cls.equals(Thread.class.getName()))
            return true;
        if (cls.equals(Logger.class.getName()))
            return true;
        return false;
    }

    public static boolean isEnableLog() {
        return enableLog || fileEnable;
    }

    /**
     * Maps a Log level constant to the matching Log call. An unlisted level, such as Log.ASSERT,
     * falls back to Log.d.
     */
    public static void logInfo(String tag, int level, String content) {
        switch (level) {
            case Log.DEBUG:
                Log.d(tag, content);
                break;
            case Log.INFO:
                Log.i(tag, content);
                break;
            case Log.ERROR:
                Log.e(tag, content);
                break;
            case Log.WARN:
                Log.w(tag, content);
                break;
            case Log.VERBOSE:
                Log.v(tag, content);
                break;
            default:
                Log.d(tag, content);
                break;
        }
    }

    /**
     * 打印log
     */
    public static void logLinked(String tag, String msg, int level) {
        logTraceInfo(tag, msg, level, true);
    }

    /**
     * Returns EMPTY and logs a warning only when the stack trace is null; otherwise it logs
     * content at the given level and returns it unchanged.
     */
    public static String logTraceInfo(String tag, String content, int level, boolean isLinked) {
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        if (stes == null) {
            Log.w(tag, "logTraceLinkInfo#return#stes == null");
            return EMPTY;
        }
        logInfo(tag, level, content);
        return content;
    }

    /**
     * Sets only the code-driven switch. Output stays on while either this switch or fileEnable is
     * true.
     */
    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void setTAG(String TAG) {
        HsLogUtil.TAG = TAG;
    }

    public static void w(String msg) {
        if (fileEnable || enableLog) {
            logLinked(TAG, msg, Log.WARN);
        }
    }

    public static void w(String tag, String msg) {
        if (fileEnable || enableLog) {
            logLinked(tag, msg, Log.WARN);
        }
    }
}
