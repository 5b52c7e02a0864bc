/*
 * Turns a pair of threat counts, apps first and files second, into report lines, adding a line
 * only for each positive count. When checkDbUpdate is set, it also adds a database-update status
 * line based on dbUpdateTime and the last new-database check time read from PublicBoard.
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

public class ThreatInfoFormatter implements IconProvider {
    public final boolean checkDbUpdate;
    public final long dbUpdateTime;

    public ThreatInfoFormatter(boolean checkDbUpdate, long dbUpdateTime) {
        this.checkDbUpdate = checkDbUpdate;
        this.dbUpdateTime = dbUpdateTime;
    }

    @Override
    public Object get(Context context, Object inputData) {
        return get(context, (Pair<Long, Long>)inputData);
    }

    public List<String> get(Context context, Pair<Long, Long> inputData) {
        // A null pair or two zero counts returns an immutable empty list and also skips the update
        // line.
        if(inputData == null || (inputData.first == 0L && inputData.second == 0L)) {
            return Collections.emptyList();
        }

        ArrayList<String> list = new ArrayList<>();
        long appCount = inputData.first;
        long fileCount = inputData.second;

        // Zero or negative counts add no line, so the pair (3, 0) gives only the app line before
        // any update line.
        if(appCount > 0) {
            list.add(context.getString(R.string.report_antivirus_issue_info_threat_app, inputData.first));
        }

        if(fileCount > 0) {
            list.add(context.getString(R.string.report_antivirus_issue_info_threat_file, inputData.second));
        }

        if(checkDbUpdate) {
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
}
