package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer callbacks of the in-app test page's token checks: 12 and 14 take the answer for a
 * one-time product and for a subscription, 13 and 15 their errors. None of them acts on the
 * value, like the failure callbacks handed in beside them.
 */
public final class ResponseCallback implements Function1<Object, Unit> {
    public final int kind;

    public ResponseCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object result) {
        return Unit.INSTANCE;
    }
}
