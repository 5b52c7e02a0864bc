/*
 * Maps numbers to NumberedEnum constants by handing each lookup to NumberedEnum.forNumber.
 */
package com.moloco.sdk;

import com.google.protobuf.Internal.EnumLiteMap;

public final class NumberedEnumMap implements EnumLiteMap<NumberedEnum> {
  @Override
  public NumberedEnum findValueByNumber(int number) {
    return NumberedEnum.forNumber(number);
  }
}
