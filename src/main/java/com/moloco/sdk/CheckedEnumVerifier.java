/*
 * Tells protobuf whether an int matches a known CheckedEnum number, by checking that
 * CheckedEnum.forNumber finds a constant for it.
 */
package com.moloco.sdk;

public final class CheckedEnumVerifier implements com.google.protobuf.Internal.EnumVerifier {
    public static final CheckedEnumVerifier INSTANCE = new CheckedEnumVerifier();

    @Override // com.google.protobuf.Internal.EnumVerifier
    public boolean isInRange(int number) {
        return CheckedEnum.forNumber(number) != null;
    }
}
