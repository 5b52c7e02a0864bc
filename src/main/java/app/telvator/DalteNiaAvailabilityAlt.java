/*
 * Same as the other availability holder: provide() always returns true.
 */
package app.telvator;

public abstract class DalteNiaAvailabilityAlt {
    public static boolean provide() {
        return true;
    }
}
