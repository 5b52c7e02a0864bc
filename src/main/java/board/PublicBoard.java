/*
 * Process-wide Board whose calls all go to the SharedPreferencesBoard built by initialize. Calling
 * any Board method before initialize throws NullPointerException, because mPublicBoard is still
 * null.
 */
package board;

import android.content.Context;

public enum PublicBoard implements Board {
    // Enum singleton delegating to a SharedPreferencesBoard once initialize() has been called
    INSTANCE;

    private Board mPublicBoard;

    public void initialize(Context context) {
        mPublicBoard = new SharedPreferencesBoard(context);
    }

    @Override
    public boolean invalidate(BoardKey key) {
        Board board = mPublicBoard;
        if (!board.invalidate(key)) {
            Permit permit = board.requestPermit(key);
            return permit != Permit.Invalid && board.release(permit);
        }
        return true;
    }

    @Override
    public boolean putInvalidator(Permit permit, Invalidator invalidator) {
        return mPublicBoard.putInvalidator(permit, invalidator);
    }

    @Override
    public <T> T read(BoardKey key, T defaultValue) {
        return mPublicBoard.read(key, defaultValue);
    }

    @Override
    public boolean release(Permit permit) {
        return mPublicBoard.release(permit);
    }

    @Override
    public Permit requestPermit(BoardKey key) {
        return mPublicBoard.requestPermit(key);
    }

    @Override
    public <T> boolean write(Permit permit, T value) {
        return mPublicBoard.write(permit, value);
    }

    /**
     * Wraps value so that a later invalidate of the permit's key writes value back through that
     * key's current permit.
     */
    public <T> boolean putInvalidator(Permit permit, T value) {
        return putInvalidator(permit, new ValueInvalidator(value));
    }
}
