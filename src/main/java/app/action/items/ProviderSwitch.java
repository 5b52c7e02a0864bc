/*
 * Lazily supplies a billing object for an InAppPurchaseCheckItem, with variant choosing which one.
 * On each invoke, variant 0 returns BillingManager's shared instance for the item's context. Any
 * other value builds a new InAppPurchaseClient on the application context.
 */
package app.action.items;

import android.content.Context;

import app.billing.InAppPurchaseClient;
import app.billing2.BillingManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderSwitch implements Function0 {
    public final int variant;
    public final InAppPurchaseCheckItem inAppPurchaseCheckItem;

    public ProviderSwitch(InAppPurchaseCheckItem inAppPurchaseCheckItem, int variant) {
        this.variant = variant;
        this.inAppPurchaseCheckItem = inAppPurchaseCheckItem;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return BillingManager.Companion.getInstance(this.inAppPurchaseCheckItem.getMContext$app_release());
            // Every non-zero variant lands here and creates a fresh client on each invoke.
            default:
            {
                Context applicationContext = this.inAppPurchaseCheckItem.getMContext$app_release().getApplicationContext();
                // Fails immediately if getApplicationContext returns null, rather than passing
                // null into the client.
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return new InAppPurchaseClient(applicationContext);
            }
        }
    }
}
