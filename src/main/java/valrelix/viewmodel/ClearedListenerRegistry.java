package valrelix.viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Adds and removes listeners that are notified when the owner is cleared.
 */
public interface ClearedListenerRegistry {
    /**
     * Both methods must be called on the main thread with a non-null listener.
     */
    @MainThread
    void addOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);
    @MainThread
    void removeOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);
}
