/*
 * Wraps a call to a_2.zzG on a given client as a Callable.
 */
package billing;

import java.util.concurrent.Callable;

public final class ClientCallableTask implements Callable {

    public ClientCallableTask(final com.android.billingclient.api.a_2 client, final AdInfo listener) {
        this.client = client;
    }

    /**
     * Passes the client and null to zzG and always returns null, so any Future built from it
     * yields null.
     */
    @Override
    public final Object call() {
        com.android.billingclient.api.a_2.zzG(client, null);
        return null;
    }

    public final com.android.billingclient.api.a_2 client;
    public AdInfo listener;
}
