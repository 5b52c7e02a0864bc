/*
 * Adapts a one-argument Kotlin function into a LiveData Observer by invoking it with each changed
 * value. Equality and hash code come from the wrapped function, so two wrappers around one
 * function compare equal and hash alike.
 */
package vallavik;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver2 implements Observer, FunctionAdapter {
   public final kotlin.jvm.functions.Function1 function;

   public FunctionObserver2(kotlin.jvm.functions.Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      // Any object that is both an Observer and a FunctionAdapter can match, including a
      // LambdaObserver around the same function.
      if (other instanceof Observer && other instanceof FunctionAdapter) {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      } else {
         return false;
      }
   }

   @Override
   @NotNull
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }
}
