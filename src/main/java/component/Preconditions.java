package component;

/**
 * Simple static methods to be called at the start of your own methods to verify correct arguments
 * and state.
 */
public abstract class Preconditions {

  /**
   * Throws IllegalArgumentException with a message built by String.format. Formatting runs only
   * when the check fails.
   */
  public static void checkArgument(boolean expression, String errorMessageFormat, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessageFormat, errorMessageArgs));
    }
  }

  public static void checkState(boolean expression, String errorMessageFormat, Object... errorMessageArgs) {
    if (!expression) {
      throw new IllegalStateException(String.format(errorMessageFormat, errorMessageArgs));
    }
  }

  /**
   * Ensures that an object reference passed as a parameter to the calling method is not null.
   */
  public static <T> T checkNotNull(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  /**
   * Unlike the other checks, this one uses the message verbatim and applies no format arguments.
   */
  public static <T> T checkNotNull(T reference, String errorMessageFormat) {
    if (reference == null) {
      throw new NullPointerException(errorMessageFormat);
    }

    return reference;
  }
}
