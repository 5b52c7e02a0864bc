/*
 * Adapts a Kotlin one-argument function into an androidx Observer, so each value delivered to
 * onChanged is passed straight to that function.
 */
package app.browser;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionObserver implements Observer, FunctionAdapter {

  public final Function1 function;

  @Override
  public final void onChanged(Object obj) {
    function.invoke(obj);
  }

  public FunctionObserver(Function1 function) {
    // A null function fails here with an exception naming the parameter, before the field is set.
    Intrinsics.checkNotNullParameter(function, "function");

    this.function = function;
  }

  @Override
  public final boolean equals(@Nullable Object o) {
    // The other object must be both an Observer and a FunctionAdapter. Two adapters wrapping equal
    // functions then compare equal, even when they are different wrapper objects.
    if (!(o instanceof Observer) || !(o instanceof FunctionAdapter)) {
      return false;
    }
    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate());
  }

  @Override
  @NotNull
  public final Function getFunctionDelegate() {
    return (Function) function;
  }

  @Override
  public final int hashCode() {
    // Hashes the wrapped function, matching equals, so adapters around the same function collide
    // as equal keys.
    return getFunctionDelegate().hashCode();
  }

}
