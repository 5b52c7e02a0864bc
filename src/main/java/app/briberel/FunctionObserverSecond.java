/*
 * Wraps a Kotlin Function1 as a LiveData Observer that passes every emitted value to the function.
 * Identity is taken from the wrapped function, so separate wrappers of one function are equal and
 * share a hash code, as observer lookups require.
 */
package app.briberel;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserverSecond implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserverSecond(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Matches any object that is both an Observer and a FunctionAdapter with an equal
        // delegate, regardless of the exact wrapper class.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NotNull
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
