// Stand-in for the TopOn SDK's task scheduler: runs tasks on the main looper.
package app.ads.core.common.helpers.scheduler;

import android.os.Handler;
import android.os.Looper;

public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void schedule(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }
}
