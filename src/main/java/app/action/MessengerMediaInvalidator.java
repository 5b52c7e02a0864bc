/*
 * Invalidator that writes 0 to its permit's key and then invalidates the messenger-media
 * cleaned-time entry in ScreenUsageTracker.
 */
package app.action;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.Board;
import board.Invalidator;
import board.Permit;

public final class MessengerMediaInvalidator implements Invalidator {
    @Override
    public void onInvalidate(Board board, Permit permit) {
        board.write(permit, (long) 0);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MessengerMediaFileCleanedTime.name());
    }
}
