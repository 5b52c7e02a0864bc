/*
 * Adapts a CallbackDispatcher into a LiveData Observer by passing each changed value to it.
 */
package jalsalix;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final CallbackDispatcher function;

    public FunctionObserver(CallbackDispatcher function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Equality depends only on the wrapped function: any Observer that is also a
        // FunctionAdapter with an equal delegate counts as equal, even if it is another class.
        // hashCode uses the same delegate, so it stays consistent with equals.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    @NotNull
    public final Function getFunctionDelegate() {
        return this.function;
    }
}
