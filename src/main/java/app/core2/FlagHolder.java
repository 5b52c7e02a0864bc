/*
 * A mutable boolean holder; enabled starts false, Java's default.
 */
package app.core2;

public final class FlagHolder {
    public boolean enabled;
}
