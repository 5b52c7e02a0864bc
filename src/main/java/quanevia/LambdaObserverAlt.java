/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, passing each changed value straight
 * to it. Two observers are treated as the same when they wrap an equal function, regardless of
 * which wrapper class holds it.
 */
package quanevia;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LambdaObserverAlt implements Observer, FunctionAdapter {
    public final Function1 function;

    public LambdaObserverAlt(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Anything that is not both an Observer and a FunctionAdapter can never be equal, which
        // also covers null.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    @NotNull
    public final Function getFunctionDelegate() {
        return (Function) this.function;
    }

    @Override
    public final int hashCode() {
        // Uses the delegate's hash so that objects equal under the rule above also share a hash
        // code.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
