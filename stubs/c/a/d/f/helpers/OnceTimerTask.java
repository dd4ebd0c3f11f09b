// Stand-in for the TopOn SDK's timer task that runs a OneShotAction.
package c.a.d.f.helpers;

import java.util.TimerTask;

public final class OnceTimerTask extends TimerTask {
    private final OneShotAction action;

    public OnceTimerTask(OneShotAction action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.execute();
    }
}
