/*
 * Deferred factory callback tied to an InAppPurchaseRecoveryItem, where kind chooses what invoke
 * builds. Kind 0 returns the BillingManager instance for the item's context. Any other kind
 * creates a new InAppPurchaseClient on that context's application context, so each such call
 * yields a fresh client.
 */
package app.action.items;

import android.content.Context;

import app.billing2.BillingManager;
import kotlin.jvm.functions.Function0;
import app.billing.InAppPurchaseClient;

public final class ServiceProvider implements Function0 {
    public final int kind;
    public final InAppPurchaseRecoveryItem owner;

    public ServiceProvider(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem, int i) {
        this.kind = i;
        this.owner = inAppPurchaseRecoveryItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BillingManager.Companion.getInstance(this.owner.getMContext$app_release());
            default:
                Context applicationContext = this.owner.getMContext$app_release().getApplicationContext();
                return new InAppPurchaseClient(applicationContext);
        }
    }
}
