/*
 * Enumerates four BlackType constants, each carrying the number that getNumber reports, and
 * valueOf turns a number back into its constant. The shared internalValueMap wraps that same
 * valueOf lookup for callers that expect an r.
 */
package com.dorvira.mobile.selveza.protobuf;

import com.google.b.q;
import com.google.b.r;

public enum SelvezaProto$BlackType
  implements q
{
  EVENT_LINK(0, 0),
  INSTALL_LINK(1, 1),
  SELVEZA_WORD(2, 2),
  BAD_TEL(3, 3);

  public static final int BAD_TEL_VALUE = 3;
  public static final int EVENT_LINK_VALUE = 0;
  public static final int INSTALL_LINK_VALUE = 1;
  public static final int SELVEZA_WORD_VALUE = 2;
  private static r<SelvezaProto$BlackType> internalValueMap = new SelvezaProto$BlackType$1();
  private final int value;

  private SelvezaProto$BlackType(int index, int value)
  {
    this.value = value;
  }

  public static r<SelvezaProto$BlackType> internalGetValueMap()
  {
    return internalValueMap;
  }

  /**
   * Returns null for any number outside 0 to 3. Case 3 breaks out of the switch and reaches the
   * final BAD_TEL return.
   */
  public static SelvezaProto$BlackType valueOf(int number)
  {
    switch (number)
    {
    default:
      return null;
    case 0:
      return EVENT_LINK;
    case 1:
      return INSTALL_LINK;
    case 2:
      return SELVEZA_WORD;
    case 3:
    }
    return BAD_TEL;
  }

  public final int getNumber()
  {
    return this.value;
  }
}
