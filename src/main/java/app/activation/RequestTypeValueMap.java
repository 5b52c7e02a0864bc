package app.activation;

/**
 * Delegates to RequestType.forNumber, so unknown numbers give null.
 */
public final class RequestTypeValueMap implements o90.w {
  @Override
  public RequestType findValueByNumber(int number) {
    return RequestType.forNumber(number);
  }
}
