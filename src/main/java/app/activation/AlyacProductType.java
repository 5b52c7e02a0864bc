/*
 * Defines the wire numbers 1 to 8 for the ProductType field of ActivationRequest and converts
 * between numbers and constants. Decoding goes through forNumber, which returns null for any other
 * number. ActivationRequest.getProductType turns that null into ALYAC_ANDROID_PUBLIC, and the
 * verifier from internalGetVerifier lets the parser accept only numbers that forNumber resolves.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

public enum AlyacProductType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ALYAC_ANDROID_PUBLIC = 1;</code>
   */
  ALYAC_ANDROID_PUBLIC(1),
  /**
   * <code>ALYAC_ANDROID_PREMIUM_ONE_YEAR = 2;</code>
   */
  ALYAC_ANDROID_PREMIUM_ONE_YEAR(2),
  /**
   * <code>ALYAC_ANDROID_PREMIUM_THREE_YEAR = 3;</code>
   */
  ALYAC_ANDROID_PREMIUM_THREE_YEAR(3),
  /**
   * <code>ALYAC_ANDROID_TABLET_PUBLIC = 4;</code>
   */
  ALYAC_ANDROID_TABLET_PUBLIC(4),
  /**
   * <code>ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR = 5;</code>
   */
  ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR(5),
  /**
   * <code>ALYAC_ANDROID_PUBLIC_KT = 6;</code>
   */
  ALYAC_ANDROID_PUBLIC_KT(6),
  /**
   * <code>ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH = 7;</code>
   */
  ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH(7),
  /**
   * <code>ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH = 8;</code>
   */
  ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH(8),
  /**
   * Each constant's number is its encoded value, so renumbering one changes how existing messages
   * decode. The _VALUE constants below must stay equal to these numbers.
   */
  ;

  /**
   * <code>ALYAC_ANDROID_PUBLIC = 1;</code>
   */
  public static final int ALYAC_ANDROID_PUBLIC_VALUE = 1;
  /**
   * <code>ALYAC_ANDROID_PREMIUM_ONE_YEAR = 2;</code>
   */
  public static final int ALYAC_ANDROID_PREMIUM_ONE_YEAR_VALUE = 2;
  /**
   * <code>ALYAC_ANDROID_PREMIUM_THREE_YEAR = 3;</code>
   */
  public static final int ALYAC_ANDROID_PREMIUM_THREE_YEAR_VALUE = 3;
  /**
   * <code>ALYAC_ANDROID_TABLET_PUBLIC = 4;</code>
   */
  public static final int ALYAC_ANDROID_TABLET_PUBLIC_VALUE = 4;
  /**
   * <code>ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR = 5;</code>
   */
  public static final int ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR_VALUE = 5;
  /**
   * <code>ALYAC_ANDROID_PUBLIC_KT = 6;</code>
   */
  public static final int ALYAC_ANDROID_PUBLIC_KT_VALUE = 6;
  /**
   * <code>ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH = 7;</code>
   */
  public static final int ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH_VALUE = 7;
  /**
   * <code>ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH = 8;</code>
   */
  public static final int ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH_VALUE = 8;


  @Override
  public final int getNumber() {
    // Returns the number given to the constructor, which ActivationRequest.setProductType stores
    // in productType_.
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static AlyacProductType valueOf(int value) {
    // Gives the same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * Any number outside 1 to 8, such as 0 or 9, falls to default and yields null, so callers must
   * handle null.
   */
  public static AlyacProductType forNumber(int value) {
    switch (value) {
      case 1: return ALYAC_ANDROID_PUBLIC;
      case 2: return ALYAC_ANDROID_PREMIUM_ONE_YEAR;
      case 3: return ALYAC_ANDROID_PREMIUM_THREE_YEAR;
      case 4: return ALYAC_ANDROID_TABLET_PUBLIC;
      case 5: return ALYAC_ANDROID_TABLET_PREMIUM_ONE_YEAR;
      case 6: return ALYAC_ANDROID_PUBLIC_KT;
      case 7: return ALYAC_ANDROID_PREMIUM_SAMSUNG_APPS_THREE_MONTH;
      case 8: return ALYAC_ANDROID_TABLET_PREMIUM_SAMSUNG_APPS_THREE_MONTH;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup object built once at class initialization; it delegates back to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
      new MarketTypeValueMap2();

  public static EnumVerifier internalGetVerifier() {
    // Returns the shared verifier singleton rather than a new object on each call.
    return MarketTypeVerifier2.INSTANCE;
  }

  private final int value;

  AlyacProductType(int value) {
    this.value = value;
  }
}
