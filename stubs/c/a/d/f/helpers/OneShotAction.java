// Stand-in for the TopOn SDK's base of an action that a timer runs once.
package c.a.d.f.helpers;

import java.util.Timer;

public abstract class OneShotAction {
    public Timer timer;

    public abstract void execute();
}
