package app.lorveno;

import java.io.File;

public final class LocalFileChecker implements Runnable {
  public final LorveNo manager;

  public LocalFileChecker(LorveNo manager) {
    this.manager = manager;
  }

  /**
   * The external files dir is checked first, then the internal one. A null context or any
   * exception leaves the result false.
   */
  @Override public final void run() {
    LorveNo managerRef = manager;
    boolean exists = false;
    if (managerRef.context != null) {
      try {
        File externalFile = new File(managerRef.context.getExternalFilesDir(null), managerRef.fileName);
        if (externalFile.exists()) {
          exists = true;
        } else {
          File internalFile = new File(managerRef.context.getFilesDir(), managerRef.fileName);
          exists = internalFile.exists();
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
    // Always written, so an earlier true is reset once the file is gone.
    managerRef.hasLocalFile = exists;
  }
}
