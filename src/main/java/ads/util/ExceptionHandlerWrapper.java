/*
 * Uncaught-exception handler that first passes the throwable to ErrorReporter.report and then
 * forwards it to the handler that was the default when this one was built. handedOn records
 * whether forwarding has begun, so the previous handler runs at most once per crash.
 */
package ads.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {

    /**
     * Null when no default handler existed at install time; the crash is then only reported.
     */
    @Nullable
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public ExceptionHandlerWrapper(@Nullable Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(@NotNull Thread t, @NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(t, "t");
        Intrinsics.checkNotNullParameter(th, "th");
        boolean handedOn = false;
        try {
            ErrorReporter.report(th);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
            if (uncaughtExceptionHandler != null) {
                handedOn = true;
                uncaughtExceptionHandler.uncaughtException(t, th);
            }
        } catch (Throwable unused) {
            // Still hand the crash on to the previous handler if reporting failed
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = this.defaultHandler;
            // If the previous handler itself threw, handedOn is already true, so that handler is
            // not called a second time and its throwable stops here.
            if (uncaughtExceptionHandler2 != null && !handedOn) {
                uncaughtExceptionHandler2.uncaughtException(t, th);
            }
        }
    }
}
