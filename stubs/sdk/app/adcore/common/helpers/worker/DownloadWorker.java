// Stand-in for the ad SDK's worker base class: run() runs the subclass's runTask().
package sdk.app.adcore.common.helpers.worker;

public abstract class DownloadWorker implements Runnable {
    public abstract void runTask();

    @Override
    public void run() {
        runTask();
    }
}
