package app.ads3;

import android.app.Application;
import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * The concrete instance that implements this interface will be
 * used to initialize and release resources of an SDK.
 */
public interface SdkInitializer {
    /**
     * Initialize the concrete SDK
     *
     * @param application Application class. appContext recommended.
     */
    void initialize(@NotNull Application application);

    /**
     * Reserve initialization for Activity.
     *
     * @param activity activity that want reserve init.
     */
    void initializeForActivity(@NotNull Context activity);

    /**
     * Release resources.
     */
    void releaseResource();
}
