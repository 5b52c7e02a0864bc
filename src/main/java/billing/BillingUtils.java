/*
 * Declares an empty class with only a public no-argument constructor.
 */
package billing;

public final class BillingUtils {
    public BillingUtils() {
    }
}
