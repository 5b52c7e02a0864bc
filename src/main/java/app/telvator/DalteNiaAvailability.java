/*
 * Reports availability unconditionally: provide() always returns true without checks.
 */
package app.telvator;

public abstract class DalteNiaAvailability {
    public static boolean provide() {
        return true;
    }
}
