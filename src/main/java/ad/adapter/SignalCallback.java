/*
 * Receives the outcome of collectSignals: a signal string on success or a message on failure.
 */
package ad.adapter;

import org.jetbrains.annotations.NotNull;

public interface SignalCallback {
  void onSuccess(@NotNull String signal);

  void onFailure(@NotNull String errorMessage);
}
