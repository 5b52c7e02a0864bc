/*
 * Exposes a shared Closeable whose close only calls BulkProgress.stopTask and declares no checked
 * exception.
 */
package app.util.stub;

import java.io.Closeable;

public final class TaskCloser implements Closeable {

  public static final TaskCloser instance = new TaskCloser();

  @Override
  public void close() {
    BulkProgress.stopTask();
  }
}
