/*
 * Looks up RequestType constants by wire number, returning null for unknown numbers.
 */
package app.activation;

public final class RequestTypeValueMap implements com.google.protobuf.Internal.EnumLiteMap {
  @Override
  public RequestType findValueByNumber(int number) {
    return RequestType.forNumber(number);
  }
}
