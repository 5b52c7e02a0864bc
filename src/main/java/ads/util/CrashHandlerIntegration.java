/*
 * Installs ExceptionHandlerWrapper as the process-wide default uncaught-exception handler,
 * wrapping whichever handler was the default before. The static registered flag is shared by all
 * instances, so only the first register call across them installs the wrapper.
 */
package ads.util;

import java.util.concurrent.atomic.AtomicBoolean;

import app.breadcrumb.BreadcrumbRecorder;
import app.breadcrumb.BreadcrumbRegistrar;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CrashHandlerIntegration implements BreadcrumbRegistrar {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final AtomicBoolean registered = new AtomicBoolean(false);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }
    }

    @Override // app.breadcrumb.BreadcrumbRegistrar
    public void register(@NotNull BreadcrumbRecorder hub) {
        Intrinsics.checkNotNullParameter(hub, "hub");
        AtomicBoolean atomicBoolean = registered;
        // compareAndSet lets exactly one caller win, even when calls run at the same time. Later
        // calls do nothing, so the wrapper never ends up wrapping itself.
        if (atomicBoolean.compareAndSet(false, true)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandlerWrapper(Thread.getDefaultUncaughtExceptionHandler()));
        }
    }
}
