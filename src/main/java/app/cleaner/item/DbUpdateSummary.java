/*
 * Display item for the manual virus database update, whose summary reports the update state. The
 * checks run in a fixed order: first a running new-database check task, then a running update
 * task, then a stored flag saying a newer database was found, and last the time of the previous
 * check, which is shown as a date.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import board.BoardKey;
import board.PublicBoard;
import app.di3.TaskRegistry;
import app.task3.TaskState;
import app.util4.DateUtils2;

public final class DbUpdateSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.setting_virus_db_manual_update);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // The check task is tested before the update task, so if both are running, the checking
        // text wins.
        if (TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_IS_NEW_DB_UPDATE").getState() == TaskState.Running) {
            context.getString(R.string.status_text_virus_scan_db_update_checking);

            return context.getString(R.string.status_text_virus_scan_db_update_checking);
        }

        if (TaskRegistry.DBUpdater.getBackgroundTask("SECURITY_DB_UPDATE").getState() == TaskState.Running) {
            context.getString(R.string.status_text_virus_scan_db_update_updating);

            return context.getString(R.string.status_text_virus_scan_db_update_updating);
        }

        long updateTime;
        // The stored check result defaults to false when nothing has been saved, so the
        // update-needed text appears only after a check has stored true.
        if (PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBResult, false)) {
            context.getString(R.string.status_text_virus_scan_db_update_needed);
            return context.getString(R.string.status_text_virus_scan_db_update_needed);
        }

        updateTime = PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBTime, 0L);
        // A check time of 0 means no time was recorded, and it shows the no-check text.
        if (updateTime == 0) {
            context.getString(R.string.status_text_virus_scan_db_update_none);
            return context.getString(R.string.status_text_virus_scan_db_update_none);
        }

        // The check time in milliseconds is formatted with a best date pattern built from a year,
        // month and day skeleton.
        return DateUtils2.getBestDateTimePatten(updateTime, "yyyy. MM. dd");
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return null;
    }
}
