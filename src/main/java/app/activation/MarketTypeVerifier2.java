/*
 * Reports whether a wire number names an AlyacProductType; ActivationRequest passes INSTANCE when
 * building its message info.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

public final class MarketTypeVerifier2 implements EnumVerifier {
  public static final MarketTypeVerifier2 INSTANCE = new MarketTypeVerifier2();
  @Override
  public boolean isInRange(int number) {
    return AlyacProductType.forNumber(number) != null;
  }
}
