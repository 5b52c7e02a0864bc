/*
 * Enumerates three HeadType constants numbered 0, 1 and 2. getNumber gives each constant's number
 * and valueOf maps a number back. internalValueMap exposes the same lookup as an r instance.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SelvezaProto$HeadType
  implements q
{
  ENABLE_TO_UPDATE(0, 0),
  GET_SELVEZA_DB(1, 1),
  REPORT_SELVEZA(2, 2);

  public static final int ENABLE_TO_UPDATE_VALUE = 0;
  public static final int GET_SELVEZA_DB_VALUE = 1;
  public static final int REPORT_SELVEZA_VALUE = 2;
  private static r<SelvezaProto$HeadType> internalValueMap = new SelvezaProto$HeadType$1();
  private final int value;

  private SelvezaProto$HeadType(int index, int value)
  {
    this.value = value;
  }

  public static r<SelvezaProto$HeadType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Any number other than 0, 1 or 2 yields null, so callers must handle a missing constant.
   */
  public static SelvezaProto$HeadType valueOf(int number)
  {
    switch (number)
    {
    default:
      return null;
    case 0:
      return ENABLE_TO_UPDATE;
    case 1:
      return GET_SELVEZA_DB;
    // Case 2 leaves the switch and reaches the REPORT_SELVEZA return.
    case 2:
    }
    return REPORT_SELVEZA;
  }

  public final int getNumber()
  {
    return this.value;
  }
}
