/*
 * Reports Dangerous when a DraleNo scan time has been recorded and the stored list of DraleNo
 * scan-target packages is not empty, and Normal otherwise. The list is read from PublicBoard as
 * JSON and parsed by Gson into a map. The size of that map is stored in count for getCount.
 */
package app.riskcheck;

import android.content.Context;

import board.BoardKey;
import board.PublicBoard;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import safety.issue.CachedIssueEvaluator;
import safety.issue.CountIssue;
import safety.issue.IssueStatus;
import app.log.Logger2;
import app.prefs.DraleNoPrefs;

public final class DraleNoScanStatus extends CachedIssueEvaluator implements CountIssue {
    public int count;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {

        // Before any scan is recorded, Normal is returned and count is left unchanged from earlier
        // evaluations.
        if (DraleNoPrefs.INSTANCE.getLastDraleNoScanTime() == 0L) {
            IssueStatus status = IssueStatus.Normal;
            Objects.toString(status);
            return status;
        }

        Map<String, Long> targetPackages;
        String json = PublicBoard.INSTANCE.read(BoardKey.DraleNoScanTargetPackages, "");
        // An empty string, JSON null and malformed JSON all fall back to an empty map. Malformed
        // JSON is also logged.
        if (json.isEmpty()) {
            targetPackages = new HashMap<String, Long>();
        } else {
            try {
                targetPackages = (Map)new Gson().fromJson(json, new DraleNoPackagesTypeToken(this).getType());
                if (targetPackages == null) {
                    targetPackages = new HashMap<String, Long>();
                }
            } catch (Exception e) {
                Logger2.exception(e);
                targetPackages = new HashMap<String, Long>();
            }
        }
        // Example: a map with three entries gives a count of 3 and Dangerous. An empty map gives
        // Normal.
        this.count = targetPackages.size();
        IssueStatus status = this.count > 0 ? IssueStatus.Dangerous : IssueStatus.Normal;
        Objects.toString(status);
        return status;
    }

    @Override
    public int getCount() {
        return this.count;
    }
}
