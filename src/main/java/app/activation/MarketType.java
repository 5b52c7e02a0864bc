package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

/**
 * Market identifiers carried as wire numbers. Each constant's number must match its _VALUE
 * constant and its case in forNumber.
 */
public enum MarketType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <pre>
   * 구글플레이 마켓을 의미합니다.
   * </pre>
   *
   * <code>GOOGLE_PLAY = 0;</code>
   */
  GOOGLE_PLAY(0),
  /**
   * <pre>
   * T-Store 마켓을 의미합니다.
   * </pre>
   *
   * <code>T_STORE = 1;</code>
   */
  T_STORE(1),
  /**
   * <pre>
   * Olleh 마켓을 의미합니다.
   * </pre>
   *
   * <code>OLLEH = 2;</code>
   */
  OLLEH(2),
  /**
   * <pre>
   * U+ 마켓을 의미합니다.
   * </pre>
   *
   * <code>U_PLUS = 3;</code>
   */
  U_PLUS(3),
  /**
   * <pre>
   * 삼성 앱스 마켓을 의미합니다.
   * </pre>
   *
   * <code>SAMSUNG_APPS = 4;</code>
   */
  SAMSUNG_APPS(4),
  ;

  /**
   * <pre>
   * 구글플레이 마켓을 의미합니다.
   * </pre>
   *
   * <code>GOOGLE_PLAY = 0;</code>
   */
  public static final int GOOGLE_PLAY_VALUE = 0;
  /**
   * <pre>
   * T-Store 마켓을 의미합니다.
   * </pre>
   *
   * <code>T_STORE = 1;</code>
   */
  public static final int T_STORE_VALUE = 1;
  /**
   * <pre>
   * Olleh 마켓을 의미합니다.
   * </pre>
   *
   * <code>OLLEH = 2;</code>
   */
  public static final int OLLEH_VALUE = 2;
  /**
   * <pre>
   * U+ 마켓을 의미합니다.
   * </pre>
   *
   * <code>U_PLUS = 3;</code>
   */
  public static final int U_PLUS_VALUE = 3;
  /**
   * <pre>
   * 삼성 앱스 마켓을 의미합니다.
   * </pre>
   *
   * <code>SAMSUNG_APPS = 4;</code>
   */
  public static final int SAMSUNG_APPS_VALUE = 4;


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
  public static MarketType valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Maps a wire number back to a constant. Numbers outside 0 to 4, such as 5 or -1, give null, so
   * callers must handle null.
   */
  public static MarketType forNumber(int value) {
    switch (value) {
      case 0: return GOOGLE_PLAY;
      case 1: return T_STORE;
      case 2: return OLLEH;
      case 3: return U_PLUS;
      case 4: return SAMSUNG_APPS;
      default: return null;
    }
  }

  public static com.google.protobuf.Internal.EnumLiteMap
      internalGetValueMap() {
    return internalValueMap;
  }
  private static final com.google.protobuf.Internal.EnumLiteMap internalValueMap =
      new MarketTypeValueMap();

  public static EnumVerifier internalGetVerifier() {
    return MarketTypeVerifier.INSTANCE;
  }

  /**
   * Fixed at construction and returned by getNumber.
   */
  private final int value;

  MarketType(int value) {
    this.value = value;
  }
}
