// Stand-in for the TopOn SDK's task runner (app.sdk.core.common.task.executor): delayed posts on the main looper.
package app.sdk.core.common.task.executor;

import android.os.Handler;
import android.os.Looper;

public final class TaskRunner {
    private static final TaskRunner instance = new TaskRunner();

    public static TaskRunner getInstance() {
        return instance;
    }

    public void post(Runnable task, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMs);
    }
}
