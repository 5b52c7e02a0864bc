package cleanstatus;

import java.util.concurrent.TimeUnit;

import board.BoardKey;
import board.PublicBoard;
import safety.issue.IssueStatus;

/**
 * Staleness of the memory cleaner's cached app lists: Suggestion when the list was never read or
 * was last read more than a day ago, Normal otherwise.
 */
public enum CleanStatusKey {
    /** The white list page's app info list. */
    LastMemoryCleanAppWhiteListTooOld(BoardKey.MemoryCleanWhiteListRequestTime),
    /** The list of recently used (running) apps. */
    LastMemoryCleanRecentUsingAppTooOld(BoardKey.MemoryCleanAppRequestTime);

    private static final long MAX_AGE_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final BoardKey requestTimeKey;

    CleanStatusKey(BoardKey requestTimeKey) {
        this.requestTimeKey = requestTimeKey;
    }

    public IssueStatus getStatus() {
        long requestTime = PublicBoard.INSTANCE.read(requestTimeKey, 0L);
        if (requestTime <= 0L || System.currentTimeMillis() - requestTime > MAX_AGE_MILLIS) {
            return IssueStatus.Suggestion;
        }
        return IssueStatus.Normal;
    }
}
