/*
 * Callback for module install progress. It reports errors with an error type and optional cause,
 * progress updates and readiness.
 */
package app.notify;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UpdateCallback {
    void onError(@NotNull ModuleInstaller.ModuleInstallError moduleInstallError, @Nullable Throwable cause);

    /**
     * Convenience overload that reports an error with a null cause.
     */
    default void onError(@NotNull ModuleInstaller.ModuleInstallError moduleInstallError) {
        onError(moduleInstallError, null);
    }

    /**
     * total may be null when the overall size is not known.
     */
    void onProgress(int progress, @Nullable Integer total);

    void onReady();
}
