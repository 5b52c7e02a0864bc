/*
 * Lets protobuf validate parsed integers: a number passes only when ErrorCategory.forNumber maps
 * it to a constant.
 */
package com.moloco.sdk;

public final class EnumVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumVerifier();

    @Override
    // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int i) {
        return ErrorCategory.forNumber(i) != null;
    }
}
