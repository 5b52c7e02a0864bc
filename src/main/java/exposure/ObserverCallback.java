package exposure;

import org.jetbrains.annotations.NotNull;

public interface ObserverCallback {
    /**
     * Receives the state before and after the observed condition is met.
     */
    void onFulfilled(@NotNull ObservedState previous, @NotNull ObservedState current);
}
