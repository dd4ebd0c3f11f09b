// Stand-in for the TopOn (AnyThink) SDK's task executor (renamed app.topon.core.common.thread.pool.TaskExecutor).
package app.topon.core.common.thread.pool;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main looper after a delay.
 */
public class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
