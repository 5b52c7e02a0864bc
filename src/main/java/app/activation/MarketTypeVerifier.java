/*
 * Reports a number in range exactly when MarketType.forNumber maps it to a constant; one instance
 * is shared through INSTANCE.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

public final class MarketTypeVerifier implements EnumVerifier {
    public static final MarketTypeVerifier INSTANCE = new MarketTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int i) {
        return MarketType.forNumber(i) != null;
    }
}
