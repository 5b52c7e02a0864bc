/*
 * Wraps a call to a_2.zzZ on a given client as a Runnable.
 */
package billing;

public final class ClientRunnable implements Runnable {

    public ClientRunnable(final com.android.billingclient.api.a_2 client, final AdInfo listener) {
        this.client = client;
    }

    /**
     * Passes the client and null to zzZ.
     */
    @Override
    public final void run() {
        com.android.billingclient.api.a_2.zzZ(client, null);
    }

    public final com.android.billingclient.api.a_2 client;
    public AdInfo listener;
}
