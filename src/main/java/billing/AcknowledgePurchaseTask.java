/*
 * Wraps one acknowledgement request as a Callable so it can be submitted to an executor. call
 * passes the client, listener and token captured at construction to a_2.zzu and returns null, so
 * the resulting Future only signals completion.
 */
package billing;

import java.util.concurrent.Callable;

public final class AcknowledgePurchaseTask implements Callable {
    public final com.android.billingclient.api.a_2 billingClient;
    public final AcknowledgePurchaseListener listener;
    public final PurchaseToken purchaseToken;

    public AcknowledgePurchaseTask(com.android.billingclient.api.a_2 billingClient, AcknowledgePurchaseListener acknowledgePurchaseListener, PurchaseToken purchaseToken) {
        this.billingClient = billingClient;
        this.listener = acknowledgePurchaseListener;
        this.purchaseToken = purchaseToken;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.android.billingclient.api.a_2.zzu(this.billingClient, this.listener, this.purchaseToken);
        return null;
    }
}
