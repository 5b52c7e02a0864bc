/*
 * Sends one zzkh billing log per call through the transport, unless setup already failed.
 */
package billing;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzkh;

import datatransport.Event;
import datatransport.Transport;

import transportruntime.TransportImpl;

public final class BillingLogSender {
    public boolean initFailed;

    public Transport transport;

    /**
     * A failure in setup or during sending only writes a message through zzc.zzo and never throws
     * to the caller.
     */
    public final void send(final zzkh billingLog) {
        if (initFailed) {
            zzc.zzo("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            Event destination = Event.ofData(billingLog);
            final TransportImpl transportImpl = (TransportImpl) transport;
            transportImpl.send(destination);
        } catch (Throwable th) {
            zzc.zzo("BillingLogger", "logging failed.");
        }
    }
}
