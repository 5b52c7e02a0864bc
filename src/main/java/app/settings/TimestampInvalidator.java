package app.settings;

import board.Board;
import board.Invalidator;
import board.Permit;

// Stamps the permit with the current time whenever it is invalidated.
public final class TimestampInvalidator implements Invalidator {

    @Override
    public void onInvalidate(Board board, Permit permit) {
        // Stored in epoch milliseconds, the same unit used when protection is switched off.
        board.write(permit, System.currentTimeMillis());
    }
}
