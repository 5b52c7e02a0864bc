/*
 * Maps activation kinds to the numbers 0 to 7. getNumber turns a constant into its number, and
 * valueOf(int) turns a number back into a constant or null. The value map returned by
 * internalGetValueMap only forwards to valueOf.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum EnumMessage$ActivatedType implements q
{
  NOT_ACTIVATED(0, 0),
  NORMAL_ACTIVATION(1, 1),
  REGULAR_PER_MONTH(2, 2),
  REGULAR_PER_YEAR(3, 3),
  LICENSE_KEY(4, 4),
  SHAREWARE(5, 5),
  LICENSE_KEY_REGULAR_PER_MONTH(6, 6),
  LICENSE_KEY_REGULAR_PER_YEAR(7, 7);

  private static r<EnumMessage$ActivatedType> internalValueMap = new r<EnumMessage$ActivatedType>() {
	public final EnumMessage$ActivatedType findValueByNumber(int value) {
		return EnumMessage$ActivatedType.valueOf(value);
	}
};

  private final int value;

  public static final int LICENSE_KEY_REGULAR_PER_MONTH_VALUE = 6;
  public static final int REGULAR_PER_MONTH_VALUE = 2;
  public static final int LICENSE_KEY_REGULAR_PER_YEAR_VALUE = 7;
  public static final int REGULAR_PER_YEAR_VALUE = 3;
  public static final int NOT_ACTIVATED_VALUE = 0;
  public static final int NORMAL_ACTIVATION_VALUE = 1;
  public static final int LICENSE_KEY_VALUE = 4;
  public static final int SHAREWARE_VALUE = 5;

  public static r<EnumMessage$ActivatedType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Numbers 0 to 6 return from their own cases. For 7, the empty case leaves the switch and
   * reaches the final return, giving LICENSE_KEY_REGULAR_PER_YEAR. Any other number, such as 8 or
   * -1, hits default and returns null.
   */
  public static EnumMessage$ActivatedType valueOf(int value)
  {
    switch (value)
    {
    default:
      return null;
    case 0:
      return NOT_ACTIVATED;
    case 1:
      return NORMAL_ACTIVATION;
    case 2:
      return REGULAR_PER_MONTH;
    case 3:
      return REGULAR_PER_YEAR;
    case 4:
      return LICENSE_KEY;
    case 5:
      return SHAREWARE;
    case 6:
      return LICENSE_KEY_REGULAR_PER_MONTH;
    case 7:
    }
    return LICENSE_KEY_REGULAR_PER_YEAR;
  }

  public final int getNumber()
  {
    return this.value;
  }

  /**
   * index is dropped; only value is kept and returned by getNumber.
   */
  private EnumMessage$ActivatedType(int index, int value)
  {
    this.value = value;
  }
}
