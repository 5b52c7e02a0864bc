/*
 * Protobuf enum verifier that accepts a number only when ActionStarter2.forNumber maps it to a
 * constant.
 */
package app.message;

public final class TypeVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final TypeVerifier INSTANCE = new TypeVerifier();

    @Override
    public boolean isInRange(int number) {
        return ActionStarter2.forNumber(number) != null;
    }
}
