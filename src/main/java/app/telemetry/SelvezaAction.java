/*
 * Gives three action kinds fixed wire numbers 0 to 2 for protobuf lite. forNumber is the reverse
 * lookup shared by SelvezaActionValueMap and SelvezaActionVerifier.
 */
package app.telemetry;

import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;

public enum SelvezaAction
    implements EnumLite {
  
  ENABLE_TO_UPDATE(0),
  
  GET_SELVEZA_DB(1),
  
  REPORT_SELVEZA(2);
  
  public static final int ENABLE_TO_UPDATE_VALUE = 0;
  
  public static final int GET_SELVEZA_DB_VALUE = 1;
  
  public static final int REPORT_SELVEZA_VALUE = 2;

  @Override
  public final int getNumber() {
    return value;
  }

  @Deprecated
  public static SelvezaAction valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any value other than 0, 1 or 2 yields null, so a caller must check the result before using it;
   * the deprecated valueOf behaves the same way.
   */
  public static SelvezaAction forNumber(int value) {
    switch (value) {
      case 0: return ENABLE_TO_UPDATE;
      case 1: return GET_SELVEZA_DB;
      case 2: return REPORT_SELVEZA;
      default: return null;
    }
  }

  public static EnumLiteMap internalGetValueMap() {
    return internalValueMap;
  }
  private static final EnumLiteMap internalValueMap =
      new SelvezaActionValueMap();

  public static EnumVerifier internalGetVerifier() {
    return SelvezaActionVerifier.INSTANCE;
  }


  /**
   * Set once by the constructor, and getNumber returns it unchanged.
   */
  private final int value;

  private SelvezaAction(int value) {
    this.value = value;
  }

  
}
