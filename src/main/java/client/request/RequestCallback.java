package client.request;

import app.log.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The in-app test page's answer when no subscription is active: logs it.
 */
public final class RequestCallback implements Function0<Unit> {
    public final int kind;

    public RequestCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Logger2.i("SubscriptionCheck", "inactive");
        return Unit.INSTANCE;
    }
}
