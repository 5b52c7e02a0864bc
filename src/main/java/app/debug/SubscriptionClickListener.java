/*
 * Debug click handler for subscription checks on a BillingManager. Mode 0 calls
 * checkSubscriptionStatus with a PatternFilter and a RequestCallback, and any other mode calls
 * checkActiveSubscriptions. A null manager makes every click do nothing.
 */
package app.debug;

import android.view.View;

import app.billing2.BillingManager;

import client.request.RequestCallback;

import filter.PatternFilter;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int mode;
    public final BillingManager subscriptionManager;

    public SubscriptionClickListener(BillingManager subscriptionManager, int mode) {
        this.mode = mode;
        this.subscriptionManager = subscriptionManager;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BillingManager billingManager = this.subscriptionManager;
                if (billingManager != null) {
                    billingManager.checkSubscriptionStatus(new PatternFilter(11), new RequestCallback(9));
                    return;
                }
                return;
            default:
                BillingManager billingManager2 = this.subscriptionManager;
                if (billingManager2 != null) {
                    billingManager2.checkActiveSubscriptions();
                    return;
                }
                return;
        }
    }
}
