/*
 * Persists the current screen-cover action as its enum name under one board key, reading it back
 * and writing through a single permit taken when the singleton initializes.
 */
package app.resources3;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;

public enum ScreenCoverActionStore {
    INSTANCE;
    private Permit mPermit = PublicBoard.INSTANCE.requestPermit(BoardKey.ScreenCoverStatus);

    public ScreenCoverAction read() {
        String temp = PublicBoard.INSTANCE.read(BoardKey.ScreenCoverStatus, ScreenCoverAction.ACTION_SCREEN_COVER_STOP.name());
        for(ScreenCoverAction action: ScreenCoverAction.values()) {
            // Unrecognized stored names fall through to the STOP default.
            if(temp.equals(action.name())) return action;
        }
        return ScreenCoverAction.ACTION_SCREEN_COVER_STOP;
    }

    public void write(ScreenCoverAction action) {
        PublicBoard.INSTANCE.write(mPermit, action.name());
    }
}
