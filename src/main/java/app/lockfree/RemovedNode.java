/*
 * Wrapper marking a list link as removed; ref keeps the wrapped node, and toString shows it as
 * Removed[ref].
 */
package app.lockfree;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedNode {
   @NotNull
   public final LockFreeLinkedListNode ref;

   public RemovedNode(@NotNull LockFreeLinkedListNode ref) {
      Intrinsics.checkNotNullParameter(ref, "ref");
      this.ref = ref;
   }

   @Override
   @NotNull
   public String toString() {
      return "Removed[" + this.ref + ']';
   }
}
