/*
 * A retained lifecycle whose cleared-listener registration and removal are restricted to the main
 * thread by annotation, adding no members of its own.
 */
package app.entrypoint;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

public interface ClearableEntryPointComponent extends RetainedLifecycle {
    @Override
    @MainThread
    void addOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);

    @Override
    @MainThread
    void removeOnClearedListener(@NonNull RetainedLifecycle.OnClearedListener listener);
}
