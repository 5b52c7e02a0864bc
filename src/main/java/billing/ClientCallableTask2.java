/*
 * Wraps a call to a_2.zzE on a given client as a Callable.
 */
package billing;

import java.util.concurrent.Callable;

public final class ClientCallableTask2 implements Callable {

    public ClientCallableTask2(final com.android.billingclient.api.a_2 client, final B2bAuthSuccessCallback listener) {
        this.client = client;
    }

    /**
     * Passes the client and null to zzE and always returns null as the result.
     */
    @Override
    public final Object call() {
        com.android.billingclient.api.a_2.zzE(client, null);
        return null;
    }

    public final com.android.billingclient.api.a_2 client;
    public B2bAuthSuccessCallback listener;
}
