/*
 * Performs an unchecked cast to whatever type the caller's assignment infers.
 */
package component;

/** Provides casting utilities. */
public abstract class Casts {

  @SuppressWarnings("unchecked")
  public static <T> T unsafeCast(Object object) {
    return (T) object;
  }
}
