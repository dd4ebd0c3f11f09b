// Stand-in for the ad SDK's task base class: a Runnable with an id whose run() runs runTask().
package app.base.util.helpers.task;

public abstract class IdentifiedTask implements Runnable {
    public int id;

    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
