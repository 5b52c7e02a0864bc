/*
 * Reports a number as in range exactly when LinkThreatType.forNumber finds a constant, so only 0
 * through 3 pass.
 */
package app.telemetry;

import com.google.protobuf.Internal.EnumVerifier;

public final class LinkThreatVerifier implements EnumVerifier{
  public static final LinkThreatVerifier INSTANCE = new LinkThreatVerifier();

  @Override
  public boolean isInRange(int number) {
    return LinkThreatType.forNumber(number) != null;
  }

  
  public LinkThreatVerifier() {}
}
