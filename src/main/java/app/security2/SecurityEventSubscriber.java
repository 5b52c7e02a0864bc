/*
 * Each value delivered to onChanged is passed straight to the stored Function1, whose return value
 * is dropped; equals and hashCode both go through getFunctionDelegate.
 */
package app.security2;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a function to a LiveData Observer; equality follows the wrapped function.
public final class SecurityEventSubscriber implements Observer, FunctionAdapter {
    public final Function1 function;

    public SecurityEventSubscriber(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any object that is both an Observer and a FunctionAdapter with an equal delegate counts
        // as equal, so two wrappers around the same function match.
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
        // Hashes the delegate, so objects equal under equals also share a hash code.
        return getFunctionDelegate().hashCode();
    }
}
