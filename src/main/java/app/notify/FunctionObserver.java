/*
 * LiveData Observer that forwards each value to a wrapped function object. It also exposes that
 * object as its Kotlin function delegate. Equality and hash both come from that delegate, so two
 * wrappers around the same function count as the same observer.
 */
package app.notify;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {

    @NotNull
    public final com.moloco.sdk.internal.publisher.i function;

    public FunctionObserver(com.moloco.sdk.internal.publisher.i function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    /**
     * Two wrappers are equal when their delegates are equal, for example two wrappers built around
     * one shared function.
     */
    public final boolean equals(@Nullable Object obj) {
        // Only objects that are both Observer and kotlin.jvm.internal.FunctionAdapter can be equal.
        if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    @NotNull
    public final kotlin.Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Hashes the delegate so that equal wrappers also give equal hashes.
     */
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Passes the value on unchanged, including null.
        this.function.invoke(obj);
    }
}
