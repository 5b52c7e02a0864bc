/*
 * Static helper that sets a throwable's cause through initCause, which throws if a cause is
 * already set.
 */
package app.lockfree;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThrowableUtilsKt {
   public static final void initCauseBridge(
      @NotNull Throwable throwable, @NotNull Throwable cause) {
      Intrinsics.checkNotNullParameter(throwable, "<this>");
      Intrinsics.checkNotNullParameter(cause, "cause");
      throwable
      .initCause(cause);
   }
}
