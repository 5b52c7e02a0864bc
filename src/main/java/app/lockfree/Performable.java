/*
 * Single-method action applied to a nullable target, returning a nullable result.
 */
package app.lockfree;

import org.jetbrains.annotations.Nullable;

public abstract class Performable {
   @Nullable
   public abstract Object perform(@Nullable Object target);
}
