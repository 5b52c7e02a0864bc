/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer: each onChanged value is passed to
 * the function. Equality and hashing follow the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package vallavik;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {
   @NotNull
   public final Function1 function;
   public FunctionObserver(@NotNull Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
	   // Equal only to objects that are both an Observer and a FunctionAdapter.
	   if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
		   return false;
	   }

	   return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
   }

   @Override
   @NotNull
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      // Matches equals, which compares the delegates, so equal wrappers hash alike.
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      // The function's return value is discarded.
      this.function.invoke(value);
   }
}
