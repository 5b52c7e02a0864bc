/*
 * ContactFilter used by default for call-log lists; admits every entry.
 */
package contacts;

public final class AcceptAllRecentFilter implements ContactFilter {
    @Override
    public boolean checkAddable(String name, String phoneNumber) {
        return true;
    }
}
