/*
 * Callable that calls a_2.zzB with the stored client and null, then returns null, so its Future
 * only signals completion.
 */
package billing;

import java.util.concurrent.Callable;

public final class ServiceTask implements Callable {
    public ServiceCallback callback;
    public final com.android.billingclient.api.a_2 billingClient;

    public ServiceTask(com.android.billingclient.api.a_2 billingClient, ServiceCallback serviceCallback) {
        this.billingClient = billingClient;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.android.billingclient.api.a_2.zzB(this.billingClient, null);
        return null;
    }
}
