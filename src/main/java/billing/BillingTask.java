/*
 * Callable that hands the captured client and response code to a_2.zzC, with null in the second
 * position, and returns null.
 */
package billing;

import java.util.concurrent.Callable;

public final class BillingTask implements Callable {
    public IntCallback callback;
    public final com.android.billingclient.api.a_2 billingClient;
    /**
     * Forwarded unchanged to zzC; no range is checked here.
     */
    public final int responseCode;

    public BillingTask(com.android.billingclient.api.a_2 billingClient, IntCallback intCallback, int responseCode) {
        this.billingClient = billingClient;
        this.responseCode = responseCode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.android.billingclient.api.a_2.zzC(this.billingClient, null, this.responseCode);
        return null;
    }
}
