/*
 * Maps market kinds to the numbers 0 to 4. getNumber goes from constant to number, and valueOf,
 * along with the value map that forwards to it, goes from number to constant.
 */
package com.dorvira.mobile.premium.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum EnumMessage$MarketType implements q
{
  GOOGLE_PLAY(0, 0),
  T_STORE(1, 1),
  OLLEH(2, 2),
  U_PLUS(3, 3),
  SAMSUNG_APPS(4, 4);

  private static r<EnumMessage$MarketType> internalValueMap = new r<EnumMessage$MarketType>() {
	public final EnumMessage$MarketType findValueByNumber(int value) {
		return EnumMessage$MarketType.valueOf(value);
	}
};

  private final int value;

  public static final int OLLEH_VALUE = 2;
  public static final int GOOGLE_PLAY_VALUE = 0;
  public static final int T_STORE_VALUE = 1;
  public static final int U_PLUS_VALUE = 3;
  public static final int SAMSUNG_APPS_VALUE = 4;

  public static r<EnumMessage$MarketType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Numbers 0 to 3 return directly. For 4, the empty case falls out to the final return and yields
   * the last constant, and any other number returns null.
   */
  public static EnumMessage$MarketType valueOf(int value)
  {
    switch (value)
    {
    default:
      return null;
    case 0:
      return GOOGLE_PLAY;
    case 1:
      return T_STORE;
    case 2:
      return OLLEH;
    case 3:
      return U_PLUS;
    case 4:
    }
    return SAMSUNG_APPS;
  }

  public final int getNumber()
  {
    return this.value;
  }

  /**
   * Only the second argument is stored; here it equals the constant's position.
   */
  private EnumMessage$MarketType(int index, int value)
  {
    this.value = value;
  }
}
