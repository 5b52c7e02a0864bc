package app.debug;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shows the answer of the in-app test page's purchase state query on the page: 0 takes the state,
 * 1 the error, 2 the failure code and message.
 */
public final class PurchaseStateCallback implements Function1<Object, Unit>, Function2<Object, Object, Unit> {
    public final TestInAppFragment fragment;
    public final int kind;

    public PurchaseStateCallback(TestInAppFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        if (kind == 0) {
            fragment.showPurchaseState(String.valueOf(result));
        } else {
            fragment.showPurchaseState("Error :: " + (result instanceof Throwable ? ((Throwable) result).getMessage() : result));
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit invoke(Object code, Object message) {
        fragment.showPurchaseState("Fail(" + code + ") :: " + message);
        return Unit.INSTANCE;
    }
}
