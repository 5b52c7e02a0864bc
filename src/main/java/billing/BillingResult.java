/*
 * Pairs an integer response code with a purchase token that may be null; both are fixed at
 * construction.
 */
package billing;

import androidx.annotation.Nullable;

public final class BillingResult {
    public BillingResult(final int responseCode, @Nullable final String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
    }

    public final String purchaseToken;
    public final int responseCode;

    @Nullable
    public String getPurchaseToken() {
         return purchaseToken;
    }

    public int getResponseCode() {
        return responseCode;
    }

}
