/*
 * ContactFilter that admits every name and number, empty ones included.
 */
package contacts;

public final class AcceptAllContactFilter implements ContactFilter {
    @Override
    public boolean checkAddable(String name, String phoneNumber) {
        return true;
    }
}
