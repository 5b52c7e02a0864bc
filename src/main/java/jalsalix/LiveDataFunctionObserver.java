/*
 * Wraps a CallbackDispatcher as a LiveData Observer, so every emitted value is handed to that
 * dispatcher.
 */
package jalsalix;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataFunctionObserver implements Observer, FunctionAdapter {
    public final CallbackDispatcher function;

    public LiveDataFunctionObserver(CallbackDispatcher function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Two observers match when both are Observer and FunctionAdapter and their delegates are
        // equal, so a FunctionObserver around the same dispatcher also equals this one. hashCode
        // follows the delegate so that it agrees with equals.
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
