/*
 * Declares an empty listener type that AdLoader accepts but does not keep.
 */
package ads.vast;

public interface AdStateListener {
}
