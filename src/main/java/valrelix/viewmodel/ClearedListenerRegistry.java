package valrelix.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * Adds and removes listeners that are notified when the owner is cleared.
 */
public interface ClearedListenerRegistry {
    /**
     * Both methods must be called on the main thread with a non-null listener.
     */
    @MainThread
    void addOnClearedListener(@NonNull SavedStateCreator listener);
    @MainThread
    void removeOnClearedListener(@NonNull SavedStateCreator listener);
}
