/*
 * Answers protobuf range checks by asking SelvezaAction.forNumber. For example, 2 passes, and 3
 * fails because forNumber returns null for it.
 */
package app.telemetry;

import com.google.protobuf.Internal.EnumVerifier;

/**
 * Tells protobuf which numbers are known selveza actions.
 */
public final class SelvezaActionVerifier implements EnumVerifier {
  public static final SelvezaActionVerifier INSTANCE = new SelvezaActionVerifier();

  @Override
  public boolean isInRange(int number) {
    return SelvezaAction.forNumber(number) != null;
  }

  
  public SelvezaActionVerifier() {}
}
