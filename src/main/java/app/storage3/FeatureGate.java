/*
 * provide always answers true, with no condition or state behind it.
 */
package app.storage3;

public abstract class FeatureGate {
    public static boolean provide() {
        return true;
    }
}
