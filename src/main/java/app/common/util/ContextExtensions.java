package app.common.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.jetbrains.annotations.NotNull;

public final class ContextExtensions {

    private ContextExtensions() {
    }

    /** The ApplicationInfo of the context's own package, with the given PackageManager flags. */
    @NotNull
    public static ApplicationInfo getApplicationInfo(@NotNull Context context, int flags)
            throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(context.getPackageName(), flags);
    }
}
