package app.activation;

/**
 * Resolves numbers through AlyacProductType.forNumber, so unknown numbers give null.
 */
public final class MarketTypeValueMap2 implements o90.w {
  @Override
  public AlyacProductType findValueByNumber(int number) {
    return AlyacProductType.forNumber(number);
  }
}
