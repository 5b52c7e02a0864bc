/*
 * Adapts a Kotlin one-argument function into a LiveData Observer that forwards every changed value
 * to it. Equality and hashing go through the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package quanevia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserver(Function1 function) { Intrinsics.checkNotNullParameter(function, "function"); this.function = function; }
    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, whatever its
     * class, so a LambdaObserverAlt wrapping the same function also matches.
     */
    @Override public final boolean equals(@Nullable Object obj) { if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) { return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()); } return false; }
    @NotNull @Override public final Function getFunctionDelegate() { return (Function) this.function; }
    /**
     * Hashing the same delegate that equals compares keeps equal wrappers in the same hash bucket.
     */
    @Override public final int hashCode() { return getFunctionDelegate().hashCode(); }
    @Override public final void onChanged(Object obj) { this.function.invoke(obj); }
}
