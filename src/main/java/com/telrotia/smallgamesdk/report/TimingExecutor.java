package com.telrotia.smallgamesdk.report;

import android.content.Context;
import android.os.SystemClock;

/**
 * The foreground session clock: start() on resume, stop() on pause. Both are idempotent. The
 * Context is not needed (AdSdkManager passes null).
 */
public class TimingExecutor {
    private long sessionStart;
    private boolean running;
    private long lastSessionSeconds;

    public TimingExecutor(Context context) {
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            sessionStart = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (running) {
            running = false;
            lastSessionSeconds = (SystemClock.elapsedRealtime() - sessionStart) / 1000L;
        }
    }

    /**
     * Length of the last finished session, in seconds.
     */
    public synchronized long getLastSessionSeconds() {
        return lastSessionSeconds;
    }
}
