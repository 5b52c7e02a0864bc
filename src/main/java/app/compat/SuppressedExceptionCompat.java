/*
 * Routes Kotlin's suppressed-exception support by SDK level, using the level resolved by
 * AndroidBuildVersion.
 */
package app.compat;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.internal.PlatformImplementations;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class SuppressedExceptionCompat extends PlatformImplementations {

    // Below API 19 the base implementation is used instead of Throwable's own suppressed list.
    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkVersion = AndroidBuildVersion.sdkVersion;
        // Only a known level below 19 uses the base class; a null level, as on a plain JVM, uses
        // Throwable, so level 18 goes to super and level 28 or null goes to Throwable.
        if (sdkVersion != null && sdkVersion.intValue() < 19) {
            super.addSuppressed(cause, exception);
        } else {
            cause.addSuppressed(exception);
        }
    }

    @Override
    @NotNull
    public List<Throwable> getSuppressed(@NotNull Throwable exception) {
        Throwable[] th;
        Intrinsics.checkNotNullParameter(exception, "exception");
        Integer sdkVersion = AndroidBuildVersion.sdkVersion;
        // The same level test as addSuppressed keeps adding and reading on the same
        // implementation.
        if (sdkVersion != null && sdkVersion.intValue() < 19) {
            return super.getSuppressed(exception);
        }
        th = exception.getSuppressed();
        Intrinsics.checkNotNullExpressionValue(th, "getSuppressed(...)");
        // asList gives a fixed-size list over the returned array.
        return ArraysKt.asList(th);
    }
}
