/*
 * Click listener whose action, fixed at construction, chooses between hooking a BillingListener
 * into a BillingManager and removing it.
 */
package app.debug;

import android.view.View;

import app.billing2.BillingListener;
import app.billing2.BillingManager;

public final class RegisterClickListener implements View.OnClickListener {
    /**
     * 0 means register and connect; any other value means unregister.
     */
    public final int action;
    public final BillingManager billingManager;
    public final BillingListener receiver;

    public RegisterClickListener(BillingManager billingManager, BillingListener receiver, int i) {
        this.action = i;
        this.billingManager = billingManager;
        this.receiver = receiver;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 registers the receiver and then connects with that same receiver, while every
        // other value only unregisters it. A null manager makes either branch do nothing.
        switch (this.action) {
            case 0:
                BillingManager billingManager = this.billingManager;
                if (billingManager != null) {
                    BillingListener receiver = this.receiver;
                    billingManager.register(receiver);
                    billingManager.connect(receiver);
                    return;
                }
                return;
            default:
                BillingManager billingManager2 = this.billingManager;
                if (billingManager2 != null) {
                    billingManager2.unregister(this.receiver);
                    return;
                }
                return;
        }
    }
}
