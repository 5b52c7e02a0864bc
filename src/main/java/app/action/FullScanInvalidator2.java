/*
 * Resets the full scan finish time by writing 0L through the given permit, then tells the screen
 * usage tracker that the FullScanFinishTime key changed.
 */
package app.action;

import board.Board;
import board.BoardKey;
import board.Invalidator;
import board.Permit;
import app.scan5.ScreenUsageTracker;

public final class FullScanInvalidator2 implements Invalidator {
    @Override
    public void onInvalidate(Board board, Permit permit) {
        board.write(permit, 0L);
        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.FullScanFinishTime.name());
    }
}
