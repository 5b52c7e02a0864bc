/*
 * Turns a pair of scanned-app and scanned-file counts into report lines, one per count, and can
 * add a database-update status line. When checkDbUpdate is set, that line is chosen by comparing
 * dbUpdateTime with the last new-database check time read from PublicBoard. Callers reach it
 * through the generic IconProvider get, which casts its input to that pair.
 */
package antivirus.report;

import android.content.Context;

import androidx.core.util.Pair;

import com.dorvira.alyac.R;

import board.BoardKey;
import board.PublicBoard;

import provider.IconProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AntiVirusIssueInfoFormatter implements IconProvider {
    public final boolean checkDbUpdate;
    public final long dbUpdateTime;

    public AntiVirusIssueInfoFormatter(boolean isSafeResult, boolean checkDbUpdate, long dbUpdateTime) {
        this.checkDbUpdate = checkDbUpdate;
        this.dbUpdateTime = dbUpdateTime;
    }

    @Override
    public Object get(Context context, Object inputData) {
        return get(context, (Pair<Long, Long>) inputData);
    }

    public List<String> get(Context context, Pair<Long, Long> inputData) {
        // If either count is nonzero, both count lines are added, even a zero one; a null pair or
        // two zeros returns an immutable empty list.
        if(inputData != null && (inputData.first != 0L || inputData.second != 0L)) {
            ArrayList<String> list = new ArrayList<String>();
            list.add(context.getString(R.string.report_antivirus_issue_info_total_app, new Object[]{inputData.first}));
            list.add(context.getString(R.string.report_antivirus_issue_info_total_file, new Object[]{inputData.second}));
            if(checkDbUpdate) {
                // 0 is the default passed to the read, and a stored 0 selects the check-complete
                // line.
                long lastCheckIsNewDBTime = PublicBoard.INSTANCE.read(BoardKey.LastCheckIsNewDBTime, 0L);
                if(lastCheckIsNewDBTime == 0L) {
                    list.add(context.getString(R.string.report_antivirus_issue_info_db_update_check_complete));
                    return list;
                }
                else if(dbUpdateTime < lastCheckIsNewDBTime) {
                    list.add(context.getString(R.string.report_antivirus_issue_info_db_update_complete));
                    return list;
                }
                else {
                    list.add(context.getString(R.string.report_antivirus_issue_info_db_update_check_complete));
                    return list;
                }
            }
            return list;
        }
        else {
            return Collections.emptyList();
        }

    }
}
