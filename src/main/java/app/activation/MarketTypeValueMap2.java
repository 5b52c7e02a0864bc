/*
 * Looks up AlyacProductType constants by wire number, returning null outside 1 to 8.
 */
package app.activation;

public final class MarketTypeValueMap2 implements com.google.protobuf.Internal.EnumLiteMap {
  @Override
  public AlyacProductType findValueByNumber(int number) {
    return AlyacProductType.forNumber(number);
  }
}
