/*
 * Single-method callback that receives the BillingResult of a purchase acknowledgement.
 */
package billing;

import androidx.annotation.NonNull;

public interface AcknowledgePurchaseListener {
    void onAcknowledgePurchaseResponse(@NonNull com.android.billingclient.api.BillingResult result);
}
