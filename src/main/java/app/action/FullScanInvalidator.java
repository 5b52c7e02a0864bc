/*
 * When the board invalidates the full-scan finish time, writes 0 into that slot and invalidates
 * the screen-usage tracker entry of the same key.
 */
package app.action;

import app.scan5.ScreenUsageTracker;
import board.BoardKey;
import board.Board;
import board.Invalidator;
import board.Permit;

public final class FullScanInvalidator
        implements Invalidator
{
    @Override
    public void onInvalidate(Board board, Permit permit) {
        board.write(permit, 0L);

        ScreenUsageTracker.INSTANCE.invalidate(BoardKey.FullScanFinishTime.name());
    }
}
