/*
 * Sets the manager's hasLocalFile flag to whether a file named by the manager's fileName exists in
 * the app's external or internal files storage.
 */
package app.lorveno;

import java.io.File;

public final class LocalFileChecker implements Runnable {
  public final LorveNo manager;

  public LocalFileChecker(LorveNo manager) {
    this.manager = manager;
  }

  @Override public final void run() {
    boolean exists = false;
    if (manager.context != null) {
      try {
        File externalFile = new File(manager.context.getExternalFilesDir(null), manager.fileName);
        if (externalFile.exists()) {
          exists = true;
        } else {
          File internalFile = new File(manager.context.getFilesDir(), manager.fileName);
          exists = internalFile.exists();
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
    // The flag stays false when the context is null or a lookup throws.
    manager.hasLocalFile = exists;
  }
}
