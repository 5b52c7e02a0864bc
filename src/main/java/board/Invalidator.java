/*
 * Callback that a Board runs on invalidate, receiving that board and the key's current permit.
 */
package board;

public interface Invalidator {
    void onInvalidate(Board board, Permit permit);
}
