/*
 * Write token for one BoardKey, compared by identity because equals is not overridden.
 */
package board;

public final class Permit {
    public static final Permit Invalid = new Permit(BoardKey.Invalid);

    public final BoardKey key;

    public Permit(BoardKey key) {
        this.key = key;
    }
}
