/*
 * Holds one purchase token string; instances come from PurchaseTokenBuilder, which rejects a null
 * token.
 */
package billing;

import androidx.annotation.NonNull;

public final class PurchaseToken {
    public String purchaseToken;

    @NonNull
    public static PurchaseTokenBuilder newBuilder() {
        return new PurchaseTokenBuilder();
    }

    @NonNull
    public final String getPurchaseToken() {
        return this.purchaseToken;
    }
}
