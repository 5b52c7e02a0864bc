/*
 * Picks one representative issue per category from a fixed, ordered candidate list and caches it
 * briefly. getIntegratedIssue returns the first breakable issue whose isBreakable is true. Failing
 * that, it returns the first other issue whose status is more serious than Suggestion. If none
 * qualifies, it returns the list's last entry. Results stay in issueCache for cacheDurationMs, and
 * invalidateCache forces the next lookup to recompute. The has helpers apply isIntegratedIssue to
 * that result.
 */
package app.core2;

import healthcheck.PreInstaller;
import healthcheck.HealthCheckItem;
import safety.issue.BreakableIssue;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import permissions.PermissionCheckItem;
import app.safety.CleanupItem;
import app.safety.AntiVirusDbStatus;
import app.safety.status.BatteryUsingAppListNotReadyState;
import app.safety.status.ScreenCoverPermission;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class IntegratedIssues {

    /**
     * List order is priority, so earlier entries win. The last entry is the fallback when nothing
     * qualifies.
     */
    public final static HashMap<IssueCategory, List<Issue>> sIntegrated = new HashMap<IssueCategory, List<Issue>>();

    static {

        sIntegrated.put(IssueCategory.AntiVirus, Arrays.asList(
                PermissionCheckItem.AntiVirusPermissionDenied
                , AntiVirusDbStatus.UncleanedVirusExist

                , AntiVirusDbStatus.NotYetVirusCompletedScan
                , AntiVirusDbStatus.NewAppInstalled
                , AntiVirusDbStatus.LastVirusScanDateTooOld

        ));

        sIntegrated.put(IssueCategory.File, Arrays.asList(
                PermissionCheckItem.FileCleaningPermissionDenied
                , AntiVirusDbStatus.NotCompletedScannedAtCleaned

                , CleanupItem.JunkFileCleaned
                , CleanupItem.EmptyJunkFile
                , AntiVirusDbStatus.OtherAppHasTooManyJunkFiles
                , AntiVirusDbStatus.OtherAppDeleted
                , AntiVirusDbStatus.TooManyJunkFiles

                , AntiVirusDbStatus.NotYetFileScan
                , AntiVirusDbStatus.NotYetFileClean
        ));

        sIntegrated.put(IssueCategory.Memory, Arrays.asList(
                PermissionCheckItem.MemoryPermissionDenied
                , CleanupItem.EmptyMemoryUsingApp
                , CleanupItem.MemoryCleanOptimized

                , AntiVirusDbStatus.MemoryUsingPercentIsHigh
                , AntiVirusDbStatus.NotYetMemoryClean
                , AntiVirusDbStatus.LastMemoryCleanDateTooOld
        ));

        sIntegrated.put(IssueCategory.Battery, Arrays.asList(
                PermissionCheckItem.BatteryPermissionDenied
                , BatteryUsingAppListNotReadyState.BatteryUsingAppListIsNotReady

                , HealthCheckItem.BatteryIsFull
                , HealthCheckItem.BatteryCharging
                , CleanupItem.BatteryOptimized
                , PreInstaller.BatteryTemperatureIsTooHigh
                , PreInstaller.NotEnoughBattery

                , HealthCheckItem.ModerateBattery
                , HealthCheckItem.EnoughBattery
        ));

        sIntegrated.put(IssueCategory.WiFi, Arrays.asList(
                PermissionCheckItem.WifiPermissionDenied
                , PreInstaller.WifiRequireGps
                , PreInstaller.WifiOff
                , PreInstaller.WifiNotConnected

                , PreInstaller.ProtectedGoodWifiConnected
                , PreInstaller.LowSecurityWifiConnected
                , PreInstaller.ProtectedBadWifiConnected

                , PreInstaller.WifiScanResultEmpty
                , PreInstaller.WifiNotRecommendedConnected
        ));

        sIntegrated.put(IssueCategory.Messenger, Arrays.asList(
                HealthCheckItem.MessengerCleanNotSupported
                , PreInstaller.NotExistMessenger
                , PermissionCheckItem.MessengerPermissionDenied

                , CleanupItem.EmptyMessengerMediaFile
                , CleanupItem.MessengerMediaFileCleaned
                , PreInstaller.TooManyMessengerMediaSize
        ));

        // For these two categories Issue.None is the fallback when the permission issue does not
        // qualify.
        sIntegrated.put(IssueCategory.ScreenCover, Arrays.asList(
                ScreenCoverPermission.ScreenCoverPermissionDenied
                , Issue.None
        ));

        sIntegrated.put(IssueCategory.BatteryMode, Arrays.asList(
                PermissionCheckItem.BatteryModePermissionDenied
                , Issue.None
        ));
    }

    public static Issue getIntegratedIssue(IssueCategory category) {

        // A new entry starts at timestamp 0 with no issue, so the first lookup always computes.
        if (issueCache.containsKey(category) == false) {
            IntegratedIssueCacheEntry entry = new IntegratedIssueCacheEntry();
            entry.timestamp = 0L;
            entry.issue = null;
            issueCache.put(category, entry);
        }

        IntegratedIssueCacheEntry entry = (IntegratedIssueCacheEntry) issueCache.get(category);
        long now = System.currentTimeMillis();

        // A cache hit needs an elapsed time that is positive and below 300 ms, plus a stored
        // issue. For example, an issue stored at 1000 and queried at 1200 is a hit, while a query
        // at 1300 recomputes. Zero or negative elapsed time also recomputes.
        if (0 < now - entry.timestamp && now - entry.timestamp < cacheDurationMs) {
            if (entry.issue != null) {
                return entry.issue;
            }
        }
        // The time is stamped before computing, so every return path below records a fresh
        // timestamp.
        entry.timestamp = now;

        // A category with no candidate list is cached as Issue.None.
        if (sIntegrated.containsKey(category) == false) {
            entry.issue = Issue.None;
            return Issue.None;
        }

        for (Issue issue : sIntegrated.get(category)) {
            // Breakable issues are chosen by isBreakable alone, not by their status.
            if (issue instanceof BreakableIssue) {
                if (((BreakableIssue) issue).isBreakable()) {
                    entry.issue = issue;
                    return issue;
                }
            } else if (issue.getStatus().moreSeriousThan(IssueStatus.Suggestion)) {
                entry.issue = issue;
                return issue;
            }
        }

        // Fallback to the last candidate, for example EnoughBattery for Battery or Issue.None for
        // ScreenCover.
        entry.issue = sIntegrated.get(category).get(sIntegrated.get(category).size() - 1);
        return sIntegrated.get(category).get(sIntegrated.get(category).size() - 1);
    }

    public static boolean isIntegratedIssue(Issue issue) {
        // Issue.None and breakable issues never count, even when getIntegratedIssue returns a
        // breakable issue.
        return issue != Issue.None && (issue instanceof BreakableIssue) == false && issue.getStatus().moreSeriousThan(IssueStatus.Suggestion);
    }

    public static boolean hasIntegratedIssue(IssueCategory category) {
        return isIntegratedIssue(getIntegratedIssue(category));
    }

    public static boolean hasSecurityIssue() {
        return hasIntegratedIssue(IssueCategory.AntiVirus);
    }

    public static boolean hasStorageIssue() {
        return hasIntegratedIssue(IssueCategory.File);
    }

    public static final HashMap issueCache = new HashMap();
    /**
     * Converting milliseconds to milliseconds leaves 300 unchanged.
     */
    public static final long cacheDurationMs = TimeUnit.MILLISECONDS.toMillis(300);

    /**
     * Only the timestamp is reset. now minus 0 exceeds the window, so the next lookup recomputes.
     * A category never looked up has no entry and needs nothing.
     */
    public static void invalidateCache(IssueCategory issueCategory) {
        if (issueCache.containsKey(issueCategory)) {
            IntegratedIssueCacheEntry entry = (IntegratedIssueCacheEntry) issueCache.get(issueCategory);
            entry.timestamp = 0L;
        }
    }
}
