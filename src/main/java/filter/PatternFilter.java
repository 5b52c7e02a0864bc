package filter;

import app.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The in-app test page's answer for an active subscription: logs the purchase it found.
 */
public final class PatternFilter implements Function1<Object, Unit> {
    public final int kind;

    public PatternFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object purchase) {
        Logger2.i("SubscriptionCheck", "active :: " + purchase);
        return Unit.INSTANCE;
    }
}
