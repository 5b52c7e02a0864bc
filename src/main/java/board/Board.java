/*
 * Contract for a keyed store in which a write needs a Permit obtained for its BoardKey, and
 * invalidation may run a registered Invalidator.
 */
package board;

public interface Board {
    boolean invalidate(BoardKey boardKey);

    boolean putInvalidator(Permit permit, Invalidator invalidator);

    <T> T read(BoardKey boardKey, T defaultValue);

    boolean release(Permit permit);

    Permit requestPermit(BoardKey boardKey);

    <T> boolean write(Permit permit, T value);
}
