/*
 * Invalidator that writes one fixed value back to the board through the permit it is given.
 */
package board;

public final class ValueInvalidator implements Invalidator {
    public final Object value;

    public ValueInvalidator(Object value) {
        this.value = value;
    }

    @Override
    public void onInvalidate(Board board, Permit permit) {
        board.write(permit, value);
    }
}
