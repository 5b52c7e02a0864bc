/*
 * Lets a Collectible or Sendable choose the executor its task runs on.
 */
package statistics;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public interface ExecutorProvider {
    @NotNull
    ExecutorService getExecutor();
}
