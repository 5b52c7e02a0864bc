/*
 * Passes each LiveData value to the wrapped Function1 and takes its equality and hash code from
 * that function, exactly as FunctionObserver does. Two instances built around equal functions
 * therefore match each other.
 */
package app.fishing.detect;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.Function;

// 람다를 LiveData Observer로 감싸기 위한 래퍼 클래스 정의
public final class LiveDataFunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataFunctionObserver(Function1 function) {
        // Rejecting null at construction keeps onChanged, equals and hashCode from dereferencing
        // null later.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        // Any object that is not both an Observer and a FunctionAdapter, null included, is
        // unequal.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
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
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

}
