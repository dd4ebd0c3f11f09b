/*
 * Wraps a Runnable so it runs on the executor thread after sleeping delayMillis, which the
 * constructor sets to zero.
 */
package app.download;

import app.base.util.helpers.task.IdentifiedTask;

public final class DelayedTask extends IdentifiedTask {
    public final long delayMillis;
    public final Runnable task;

    public DelayedTask(BackgroundExecutor executor, Runnable task) {
        this.delayMillis = 0L;
        this.task = task;
    }

    @Override
    public final void runTask() {
        try {
            // An interrupt ends the sleep early, and the task still runs.
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
        }
        this.task.run();
    }
}
