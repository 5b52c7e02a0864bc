/*
 * Closes an AutoCloseable after a block, with or without a pending failure. With no cause, an
 * exception from close propagates. With a cause, a close failure is added to it as suppressed and
 * not thrown, so the caller still sees the original failure.
 */
package util;

import kotlin.ExceptionsKt;

import org.jetbrains.annotations.Nullable;

public abstract class CloseableUtilsKt {
  public static void AutoCloseable$annotations() {}

  public static final void closeFinally(final @Nullable AutoCloseable $this$closeFinally, @Nullable final Throwable cause) {
    try {
      if ($this$closeFinally != null) {
        if (cause == null) {
          $this$closeFinally.close();
        } else try {
          $this$closeFinally.close();
        } catch (Throwable closeException) {
          ExceptionsKt.addSuppressed(cause, closeException);
        }
      }
    } catch (Throwable undeclared) {
      // sneakyThrow lets checked exceptions from close pass out of a method that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
