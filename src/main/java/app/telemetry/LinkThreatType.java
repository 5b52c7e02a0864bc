/*
 * Maps four link threat kinds to fixed wire numbers 0 to 3 for protobuf lite. LinkThreatValueMap
 * and LinkThreatVerifier both delegate to forNumber, so changing a number there changes decoding
 * and range checks together.
 */
package app.telemetry;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum LinkThreatType
    implements EnumLite {
  
  EVENT_LINK(0),
  
  INSTALL_LINK(1),
  
  SELVEZA_WORD(2),
  
  BAD_TEL(3);
  
  public static final int EVENT_LINK_VALUE = 0;
  
  public static final int INSTALL_LINK_VALUE = 1;
  
  public static final int SELVEZA_WORD_VALUE = 2;
  
  public static final int BAD_TEL_VALUE = 3;


  @Override
  public final int getNumber() {
    return value;
  }

  
  @Deprecated
  public static LinkThreatType valueOf(int value) {
    return forNumber(value);
  }

  
  /**
   * Returns null rather than throwing for any number outside 0 to 3, such as 4 or -1. The verifier
   * treats that null as out of range.
   */
  public static LinkThreatType forNumber(int value) {
    switch (value) {
      case 0: return EVENT_LINK;
      case 1: return INSTALL_LINK;
      case 2: return SELVEZA_WORD;
      case 3: return BAD_TEL;
      default: return null;
    }
  }

  public static EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap internalValueMap =
      new LinkThreatValueMap();

  public static EnumVerifier internalGetVerifier() {
    return LinkThreatVerifier.INSTANCE;
  }


  private final int value;

  private LinkThreatType(int value) {
    this.value = value;
  }

  
}
