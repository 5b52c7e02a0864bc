/*
 * Decides from name and number whether a candidate enters a list.
 */
package contacts;

public interface ContactFilter {
    boolean checkAddable(String name, String phoneNumber);
}
