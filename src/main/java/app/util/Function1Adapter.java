/*
 * Adapts a no-argument function into a one-argument one, with kind choosing how the argument is
 * treated. Kind 0 ignores it and returns the function's result, kind 1 ignores it and returns
 * Unit, and any other kind requires it to be non-null.
 */
package app.util;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class Function1Adapter implements Function1<Object, Object> {
    public final int kind;
    public final Function0 function;

    public Function1Adapter(Function0 function2, int i) {
        this.kind = i;
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0:
                return this.function.invoke();
            case 1:
                Throwable throwable = (Throwable) input;
                this.function.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(input, "it");
                return this.function.invoke();
        }
    }
}
