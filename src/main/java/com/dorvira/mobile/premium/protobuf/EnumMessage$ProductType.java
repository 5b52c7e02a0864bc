/*
 * Maps product kinds to the numbers 1 to 8. Unlike the other enums here, each stored number is one
 * more than the constant's position, because the constructor keeps its second argument and drops
 * the first. valueOf and the forwarding value map look constants up by that stored number, so
 * callers must pass getNumber results, not ordinals.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum EnumMessage$ProductType implements q
{
  /**
   * Sits at position 0 but carries the number 1, so valueOf(1) returns this constant while
   * valueOf(0) returns null.
   */
  ALYAC_ANDROID_PUBLIC(0, 1),
  ALYAC_ANDROID_PREMIUM_ONE_YEAR(1, 2),
  ALYAC_ANDROID_PREMIUM_THREE_YEAR(2, 3),
  ALYAC_ANDROID_TABLET_PUBLIC(3, 4),
  ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR(4, 5),
  ALYAC_ANDROID_PUBLIC_KT(5, 6),
  ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH(6, 7),
  ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH(7, 8);

  private static r<EnumMessage$ProductType> internalValueMap = new r<EnumMessage$ProductType>() {
	public final EnumMessage$ProductType findValueByNumber(int value) {
		return EnumMessage$ProductType.valueOf(value);
	}
};

  private final int value;

  public static final int ALYAC_ANDROID_PUBLIC_KT_VALUE = 6;
  public static final int ALYAC_ANDROID_PUBLIC_VALUE = 1;
  public static final int ALYAC_ANDROID_PREMIUM_THREE_YEAR_VALUE = 3;
  public static final int ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH_VALUE = 8;
  public static final int ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH_VALUE = 7;
  public static final int ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR_VALUE = 5;
  public static final int ALYAC_ANDROID_PREMIUM_ONE_YEAR_VALUE = 2;
  public static final int ALYAC_ANDROID_TABLET_PUBLIC_VALUE = 4;

  public static r<EnumMessage$ProductType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Numbers 1 to 7 return from their cases. For 8, the empty case leaves the switch and the final
   * return yields the last constant. 0, 9 and any other number return null.
   */
  public static EnumMessage$ProductType valueOf(int value)
  {
    switch (value)
    {
    default:
      return null;
    case 1:
      return ALYAC_ANDROID_PUBLIC;
    case 2:
      return ALYAC_ANDROID_PREMIUM_ONE_YEAR;
    case 3:
      return ALYAC_ANDROID_PREMIUM_THREE_YEAR;
    case 4:
      return ALYAC_ANDROID_TABLET_PUBLIC;
    case 5:
      return ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR;
    case 6:
      return ALYAC_ANDROID_PUBLIC_KT;
    case 7:
      return ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH;
    case 8:
    }
    return ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH;
  }

  public final int getNumber()
  {
    return this.value;
  }

  /**
   * index matches the ordinal and is discarded; value is what getNumber reports and what valueOf
   * matches against.
   */
  private EnumMessage$ProductType(int index, int value)
  {
    this.value = value;
  }
}
