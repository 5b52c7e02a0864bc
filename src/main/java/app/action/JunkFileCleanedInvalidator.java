/*
 * On invalidation, resets the board entry to 0 and also invalidates the screen usage tracker entry
 * keyed by the name of JunkFileCleanedTime.
 */
package app.action;

import app.scan5.ScreenUsageTracker;
import board.Board;
import board.BoardKey;
import board.Invalidator;
import board.Permit;

public final class JunkFileCleanedInvalidator implements Invalidator {
    @Override
    public void onInvalidate(Board board, Permit permit) {
        board.write(permit, 0L);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.JunkFileCleanedTime.name());
    }
}
