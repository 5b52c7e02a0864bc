/*
 * Two-phase operation over an OpDescriptor: prepare yields a nullable outcome; complete takes a
 * result.
 */
package app.lockfree;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ListOperation {
   public abstract void complete(@NotNull OpDescriptor op, @Nullable Object result);

   @Nullable
   public abstract Object prepare(@NotNull OpDescriptor op);
}
