/*
 * Relays each success result, unchanged, to a wrapped SubscribeCallbackListener.
 */
package app.messaging;

public final class SuccessForwarder implements SubscriptionCallback {
    public final SubscribeCallbackListener delegate;

    public SuccessForwarder(SubscribeCallbackListener delegateCallback) {
        this.delegate = delegateCallback;
    }

    @Override
    public void onSuccess(BulkProgress result) {
        // The delegate must be non-null, since it is used without a check.
        delegate.onSuccess(result);
    }
}
