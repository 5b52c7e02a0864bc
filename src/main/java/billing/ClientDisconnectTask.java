/*
 * Runnable whose run passes the stored client and a null second argument to a_2.zzU; unlike the
 * Callable tasks, it yields no value.
 */
package billing;

public final class ClientDisconnectTask implements Runnable {
    public ResultCallback callback;
    public final com.android.billingclient.api.a_2 billingClient;

    public ClientDisconnectTask(com.android.billingclient.api.a_2 billingClient, ResultCallback resultCallback) {
        this.billingClient = billingClient;
    }

    @Override // java.lang.Runnable
    public final void run() {
        com.android.billingclient.api.a_2.zzU(this.billingClient, null);
    }
}
