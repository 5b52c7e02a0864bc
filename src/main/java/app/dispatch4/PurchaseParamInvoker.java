/*
 * Two-argument function wrapper that adapts a single-argument callback. The kind decides whether
 * both arguments are dropped or the first one is forwarded.
 */
package app.dispatch4;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseParamInvoker implements Function2 {
    /** 0 ignores both arguments, other values forward the first one. */
    public final int kind;
    public final Function1 callback;

    public PurchaseParamInvoker(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                String str2 = (String) obj2;
                // Both arguments must be non-null Strings. A null throws, and a non-String fails
                // the cast, before the callback runs.
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                Intrinsics.checkNotNullParameter(str2, "<unused var>");
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and any other kind behave the same: they pass the first argument on and
                // ignore the second.
                this.callback.invoke(obj);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(obj);
                return Unit.INSTANCE;
        }
    }
}
