/*
 * Holds one process-wide Context for preference code; init must run before
 * getContext$common_utils_release, which otherwise throws IllegalStateException.
 */
package app.prefs.base;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreferenceDelegator {
    public static Context appContext;

    @NotNull
    public static final PreferenceDelegator INSTANCE = new PreferenceDelegator();

    @Nullable
    public final Context getContext$common_utils_release() {
        if (appContext != null) {
            return appContext;
        } else {
            throw new IllegalStateException("PreferenceDelegator has not been initialized.");
        }
    }

    public final void init(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Stores the application context, not the one passed in, so an Activity given here is not
        // held; a later init replaces it.
        appContext = context.getApplicationContext();
    }
}
