/*
 * Picks one of three checks by the type given at construction. Type 0 gives Warning until a
 * QShingPref run time is recorded. Type 1 gives Warning until a storage-info success time is
 * recorded. Any other type reads LastCheckIsNewDBResult from PublicBoard and gives Critical when
 * it is true.
 */
package app.riskcheck;

import android.content.Context;

import app.prefs.QShingPref;
import app.prefs.StorageCleanPrefs;
import board.BoardKey;
import board.PublicBoard;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import java.util.Objects;

public final class ScanTimeStatus extends CachedIssueEvaluator {
    public final int type;

    public ScanTimeStatus(int type) {
        super();
        this.type = type;
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        IssueStatus status;
        switch (this.type) {
            case 0: {
                // Only exactly 0 counts as never run. Any other value, even a negative one, gives
                // Normal.
                status = QShingPref.INSTANCE.getLastRunTime() == 0L ? IssueStatus.Warning : IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 1: {
                status = StorageCleanPrefs.INSTANCE.getStorageInfoLastSuccessTime() == 0L ? IssueStatus.Warning : IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }

        }

        // Reached for every type except 0 and 1. A missing board entry reads as false, which gives
        // Normal.
        status = PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBResult, Boolean.FALSE).booleanValue() ? IssueStatus.Critical : IssueStatus.Normal;
        Objects.toString(status);
        return status;
    }
}
