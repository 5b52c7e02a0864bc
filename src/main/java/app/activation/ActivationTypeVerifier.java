/*
 * Accepts exactly the numbers ActivationType.forNumber recognises, 0 through 7, so a value of 9 is
 * reported out of range.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

public final class ActivationTypeVerifier implements EnumVerifier {
    public static final ActivationTypeVerifier INSTANCE = new ActivationTypeVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int i) {
        return ActivationType.forNumber(i) != null;
    }
}
