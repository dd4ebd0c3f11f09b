// Stand-in for the TopOn SDK's task manager (app.ads.core.common.tasks): keeps the context it is given.
package app.ads.core.common.tasks;

import android.content.Context;

public final class TaskManager {
  private static final TaskManager instance = new TaskManager();
  public Context context;

  public static TaskManager getInstance() {
    return instance;
  }

  public void init(Context context) {
    this.context = context.getApplicationContext();
  }
}
