/*
 * Turns a Kotlin one-argument function into a LiveData Observer whose onChanged simply calls that
 * function. Identity is defined by the wrapped function, so this wrapper equals any
 * Observer-and-FunctionAdapter around an equal function.
 */
package quanevia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserverWrap implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserverWrap(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Compares only the delegates, so wrappers of different classes holding the same function
        // are equal.
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    @NotNull
    public final Function getFunctionDelegate() {
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        // Derived from the delegate so that it stays consistent with equals.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
