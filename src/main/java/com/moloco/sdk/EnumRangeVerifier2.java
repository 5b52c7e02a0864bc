/*
 * Protobuf enum verifier that accepts a wire number only when ElementType.forNumber maps it to a
 * constant, shared through one static instance.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal.EnumVerifier;

public final class EnumRangeVerifier2 implements EnumVerifier {


    public static final EnumRangeVerifier2 INSTANCE;


    static {
        EnumRangeVerifier2 enumRangeVerifier = new EnumRangeVerifier2();
        INSTANCE = enumRangeVerifier;
    }


    @Override
    public final boolean isInRange(int number) {
        return ElementType.forNumber(number) != null;
    }
}
