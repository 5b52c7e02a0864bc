/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two adapters around the same function
 * count as one observer, for example when an observer is removed.
 */
package app.briberel;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveDataObserver implements Observer, FunctionAdapter {

    @NotNull
    public final kotlin.jvm.functions.Function1 function;

    public LiveDataObserver(@NotNull kotlin.jvm.functions.Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // The other object must be both an Observer and a FunctionAdapter; a plain Observer never
        // equals this one.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NotNull
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}
