/*
 * Reports Dangerous when a manual scan has been recorded and the stored list of antivirus
 * scan-target packages is not empty, and Normal otherwise. The list is a JSON object read from
 * PublicBoard and parsed with Gson into a map. The size of that map becomes count, which getCount
 * returns until the next evaluation.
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
import app.scan5.ScanSummaryRepository;

public final class AntiVirusScanStatus extends CachedIssueEvaluator implements CountIssue {
    public int count;

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {

        // With no recorded manual scan, Normal is returned and count keeps whatever value it had
        // before.
        if (ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true) == 0L) {
            IssueStatus status = IssueStatus.Normal;
            Objects.toString(status);
            return status;
        }

        Map<String, Long> targetPackages;
        String json = PublicBoard.INSTANCE.read(BoardKey.AntiVirusScanTargetPackages, "");
        // An empty string, JSON null and text that cannot be parsed all count as zero packages.
        // Parse failures are logged.
        if (json.isEmpty()) {
            targetPackages = new HashMap<String, Long>();
        } else {
            try {
                targetPackages = (Map)new Gson().fromJson(json, new AntiVirusPackagesTypeToken(this).getType());
                if (targetPackages == null) {
                    targetPackages = new HashMap<String, Long>();
                }
            } catch (Exception e) {
                Logger2.exception(e);
                targetPackages = new HashMap<String, Long>();
            }
        }
        // Example: {"p1":1,"p2":2} gives a count of 2 and Dangerous. {} gives 0 and Normal.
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
