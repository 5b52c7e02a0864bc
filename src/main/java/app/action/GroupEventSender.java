package app.action;

import app.scan5.ScreenUsageTracker;
import board.Board;
import board.BoardKey;
import board.Invalidator;
import board.Permit;

public final class GroupEventSender implements Invalidator {
    @Override
    public void onInvalidate(Board board, Permit permit) {
        // Resets the messenger media cleaned time to 0 and invalidates the same key in ScreenUsageTracker.
        board.write(permit, 0L);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.MessengerMediaFileCleanedTime.name());
    }
}
