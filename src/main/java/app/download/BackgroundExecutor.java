/*
 * Runs submitted tasks one at a time on a single background thread, wrapping each in a DelayedTask
 * tagged with its submission second.
 */
package app.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
    public static BackgroundExecutor instance;
    public ExecutorService executor = null;

    public BackgroundExecutor() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            instance = new BackgroundExecutor();
        }
        return instance;
    }

    public final void execute(Runnable task) {
        DelayedTask delayedTask = new DelayedTask(this, task);
        // Tasks are tagged with the current time in seconds
        delayedTask.id = (int) (System.currentTimeMillis() / 1000L);
        // A single-thread executor runs tasks in submission order, so each task waits for all
        // earlier ones to finish.
        this.executor.execute(delayedTask);
    }
}
