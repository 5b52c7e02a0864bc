/*
 * Accepts only the wire numbers 1 to 8 that RequestType.forNumber resolves; ActivationRequest
 * registers INSTANCE for the Header field.
 */
package app.activation;

import com.google.protobuf.Internal.EnumVerifier;

public final class RequestTypeVerifier implements EnumVerifier {
  public static final RequestTypeVerifier INSTANCE = new RequestTypeVerifier();
  @Override
  public boolean isInRange(int number) {
    return RequestType.forNumber(number) != null;
  }
}
