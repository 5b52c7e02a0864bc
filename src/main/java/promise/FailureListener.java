package promise;

import org.jetbrains.annotations.NotNull;

/**
 * Called with the exception of a Deferred that failed.
 */
public interface FailureListener {
    void onFailure(@NotNull Exception exception);
}
