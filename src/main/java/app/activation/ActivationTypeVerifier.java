package app.activation;

import protobuf.EnumVerifier;

/**
 * Accepts exactly the numbers forNumber recognizes, 0 through 7. Anything else is out of range.
 */
public final class ActivationTypeVerifier implements EnumVerifier {
    public static final ActivationTypeVerifier INSTANCE = new ActivationTypeVerifier();

    @Override // protobuf.EnumVerifier
    public boolean isInRange(int i) {
        return ActivationType.forNumber(i) != null;
    }
}
