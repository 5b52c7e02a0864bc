package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

/**
 * Request kinds are numbered 1 to 8. ActivationRequest defaults Header to ACTIVATED_TYPE and falls
 * back to it for numbers this enum does not know.
 */
public enum RequestType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 초기화 용도로 사용됩니다.
   * </pre>
   *
   * <code>ACTIVATED_TYPE = 1;</code>
   */
  ACTIVATED_TYPE(1),
  /**
   * <pre>
   * 라이센스 키등록 하는 부분에 사용되는 값입니다.
   * </pre>
   *
   * <code>LICENSE_KEY_REGISTRATION = 2;</code>
   */
  LICENSE_KEY_REGISTRATION(2),
  /**
   * <pre>
   * 제품 구매 관련된 부분에 해당 타입 값이 사용되었습니다.
   * </pre>
   *
   * <code>PURCHASE = 3;</code>
   */
  PURCHASE(3),
  /**
   * <pre>
   * 셰어웨어 인증 부분에서 해당 타입 값이 사용되었습니다.
   * </pre>
   *
   * <code>SHAREWARE_ACTIVATION = 4;</code>
   */
  SHAREWARE_ACTIVATION(4),
  /**
   * <code>ACTIVATED_INFORMATION = 5;</code>
   */
  ACTIVATED_INFORMATION(5),
  /**
   * <code>PRODUCT_INFORMATION_PER_MARKET = 6;</code>
   */
  PRODUCT_INFORMATION_PER_MARKET(6),
  /**
   * <code>SAFECARE_PURCHASE = 7;</code>
   */
  SAFECARE_PURCHASE(7),
  /**
   * <code>SAFECARE_PURCHASE_HISTORY = 8;</code>
   */
  SAFECARE_PURCHASE_HISTORY(8),
  ;

  /**
   * <pre>
   * 초기화 용도로 사용됩니다.
   * </pre>
   *
   * <code>ACTIVATED_TYPE = 1;</code>
   */
  public static final int ACTIVATED_TYPE_VALUE = 1;
  /**
   * <pre>
   * 라이센스 키등록 하는 부분에 사용되는 값입니다.
   * </pre>
   *
   * <code>LICENSE_KEY_REGISTRATION = 2;</code>
   */
  public static final int LICENSE_KEY_REGISTRATION_VALUE = 2;
  /**
   * <pre>
   * 제품 구매 관련된 부분에 해당 타입 값이 사용되었습니다.
   * </pre>
   *
   * <code>PURCHASE = 3;</code>
   */
  public static final int PURCHASE_VALUE = 3;
  /**
   * <pre>
   * 셰어웨어 인증 부분에서 해당 타입 값이 사용되었습니다.
   * </pre>
   *
   * <code>SHAREWARE_ACTIVATION = 4;</code>
   */
  public static final int SHAREWARE_ACTIVATION_VALUE = 4;
  /**
   * <code>ACTIVATED_INFORMATION = 5;</code>
   */
  public static final int ACTIVATED_INFORMATION_VALUE = 5;
  /**
   * <code>PRODUCT_INFORMATION_PER_MARKET = 6;</code>
   */
  public static final int PRODUCT_INFORMATION_PER_MARKET_VALUE = 6;
  /**
   * <code>SAFECARE_PURCHASE = 7;</code>
   */
  public static final int SAFECARE_PURCHASE_VALUE = 7;
  /**
   * <code>SAFECARE_PURCHASE_HISTORY = 8;</code>
   */
  public static final int SAFECARE_PURCHASE_HISTORY_VALUE = 8;


  @Override
  public final int getNumber() {
    return value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static RequestType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number without a case, such as 0 or 9. The verifier and the value map
   * both rely on this switch, so a new constant needs a case.
   */
  public static RequestType forNumber(int value) {
    switch (value) {
      case 1: return ACTIVATED_TYPE;
      case 2: return LICENSE_KEY_REGISTRATION;
      case 3: return PURCHASE;
      case 4: return SHAREWARE_ACTIVATION;
      case 5: return ACTIVATED_INFORMATION;
      case 6: return PRODUCT_INFORMATION_PER_MARKET;
      case 7: return SAFECARE_PURCHASE;
      case 8: return SAFECARE_PURCHASE_HISTORY;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * RequestTypeValueMap only delegates to forNumber.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
      new RequestTypeValueMap();

  /**
   * RequestTypeVerifier treats a number as in range only when forNumber returns non-null.
   */
  public static EnumVerifier internalGetVerifier() {
    return RequestTypeVerifier.INSTANCE;
  }

  /**
   * Wire number, fixed at construction and returned by getNumber.
   */
  private final int value;

  RequestType(int value) {
    this.value = value;
  }
}
