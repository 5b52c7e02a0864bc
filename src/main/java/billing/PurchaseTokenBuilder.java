/*
 * Builder for PurchaseToken that requires a token to be set before build succeeds.
 */
package billing;

import androidx.annotation.NonNull;

public final class PurchaseTokenBuilder {
    public String purchaseToken;

    @NonNull
    public final PurchaseToken build() {
        // Only null is rejected; an empty string is accepted and copied as is.
        if (this.purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        PurchaseToken purchaseToken = new PurchaseToken();
        purchaseToken.purchaseToken = this.purchaseToken;
        return purchaseToken;
    }

    @NonNull
    public final PurchaseTokenBuilder setPurchaseToken(@NonNull String marketPlacePurchaseToken) {
        this.purchaseToken = marketPlacePurchaseToken;
        return this;
    }
}
