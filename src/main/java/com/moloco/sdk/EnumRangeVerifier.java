/*
 * Accepts an enum number only when VerifiedEnum.forNumber returns a constant for it; any other
 * number is reported out of range.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal.EnumVerifier;

public final class EnumRangeVerifier implements EnumVerifier {
  public static final EnumRangeVerifier INSTANCE = new EnumRangeVerifier();
  @Override
  public boolean isInRange(int number) {
    return VerifiedEnum.forNumber(number) != null;
  }
}
