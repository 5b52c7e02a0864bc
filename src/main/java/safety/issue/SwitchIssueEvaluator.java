/*
 * Implements many fixed issue checks in one CachedIssueEvaluator and picks the check by the
 * integer id given to the constructor. Each check reads shared state, such as PublicBoard
 * timestamps, scan summaries, device settings, Wi-Fi lists or other PreInstaller issues, and maps
 * it to an IssueStatus. Callers go through the inherited evaluateStatus, which caches the result
 * for 300 ms and honors manual mode, while doEvaluateStatus recomputes on every call. Ids 0 to 28
 * have their own cases; any other id, negative ones included, runs the default notification-policy
 * check.
 */
package safety.issue;

import android.content.Context;
import android.provider.Settings;

import antivirus.scan.ScanResultModel;
import app.battery.setting.BatterySetting;
import app.database.AppInfoQueries;
import app.filegroup.MessengerChecker;
import healthcheck.PreInstaller;
import app.root.RootDetector;
import app.scan5.ScanSummaryRepository;
import app.util4.PermissionUtils;
import app.util4.VersionChecks;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import board.BoardKey;
import board.PublicBoard;
import com.dorvira.alyac.virus_pre_install_scanner.InstallerManager;
import java.util.List;
import java.util.concurrent.TimeUnit;
import prironix.ToggleSetting;
import app.wifi.recommend.WifiRecommender;

public final class SwitchIssueEvaluator extends CachedIssueEvaluator {
    // 사용시 doEvaluateStatus 의 새로운 case 추가 바람

    private final int evaluatorId;

    /**
     * Nothing is kept between calls apart from evaluatorId; each call re-reads its sources.
     */
    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        switch (evaluatorId) {
            case 0:
                return IssueStatus.Normal;
            case 1: {
                // Only the latest summary is consulted, and having no summary at all counts as
                // Normal.
                ScanResultModel last = ScanSummaryRepository.INSTANCE.last(false);
                if (last != null && last.isCancel) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            }
            case 2: {
                long now = System.currentTimeMillis();
                // Asks the repository about the window from exactly three days (259200000 ms)
                // before now up to now; a false answer gives Warning.
                long threeDaysAgo = now - TimeUnit.DAYS.toMillis(3L);
                return ScanSummaryRepository.INSTANCE.isScanTotalFileHistory(threeDaysAgo, now) ? IssueStatus.Normal : IssueStatus.Warning;
            }
            case 3: {
                PublicBoard pb = PublicBoard.INSTANCE;
                // Both timestamps default to 0 when absent, so with neither stored the difference
                // is 0 and the result is Normal. Warning needs the cancel-time clean to be
                // strictly later than the full scan finish.
                long junkFileCleanedTimeAtCancel = pb.read(BoardKey.JunkFileCleanedTimeAtCancel, 0l);
                long sysFullScan = pb.read(BoardKey.FullScanFinishTime, 0l);
                boolean junkIsNuked = junkFileCleanedTimeAtCancel - sysFullScan > 0l;
                return junkIsNuked ? IssueStatus.Warning : IssueStatus.Normal;
            }
            case 4: {
                // Warning once the filtered installed-app count reaches 10; a count of 9 still
                // gives Normal.
                boolean manyUnused = AppInfoQueries.getInstalledAppInfoCountFilterLastUsingTime(-1L,
                        AppInfoQueries.getTimeTargetDaysAgo(90)) >= 10;
                return manyUnused ? IssueStatus.Warning : IssueStatus.Normal;
            }
            case 5: {
                long lastUpdatedOn = PublicBoard.INSTANCE.read(BoardKey.LastUpdateDBTime, 0l);
                // A stored 0 means no update time is recorded, and it returns Normal before any
                // age check.
                if (lastUpdatedOn == 0l) {
                    return IssueStatus.Normal;
                }
                long interval = System.currentTimeMillis() - lastUpdatedOn;
                // Days are truncated, so an interval of 3 days 23 hours counts as 3 and one of
                // exactly 4 days counts as 4.
                long day = TimeUnit.MILLISECONDS.toDays(interval);
                return day <= 3l ? IssueStatus.Warning : IssueStatus.Normal;
            }
            case 6:
                long brightness = BatterySetting.BRIGHTNESS.getValue(context);
                long screenTimeout = BatterySetting.SCREEN_OFF_TIMEOUT.getValue(context);
                // Any single condition gives Warning; for example, a 3-minute (180000 ms) timeout
                // exceeds the 120000 ms limit. With none of them true the result is Suggestion, so
                // this case never returns Normal.
                if (brightness == 100l ||
                        screenTimeout > TimeUnit.MINUTES.toMillis(2l) ||
                        ToggleSetting.AUTO_SYNC.isEnabled(context) ||
                        ToggleSetting.GPS.isEnabled(context) ||
                        ToggleSetting.HAPTIC.isEnabled(context) ||
                        ToggleSetting.WIFI.isEnabled(context)) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Suggestion;
            case 7:
                return RootDetector.isRooted(context) ? IssueStatus.Dangerous : IssueStatus.Normal;
            case 8:
                return IssueStatus.Suggestion;
            case 9:
                return MessengerChecker.isExistMessenger() ? IssueStatus.Normal : IssueStatus.Warning;
            case 10:
                return ToggleSetting.FLASH.isAvailable(context) ? IssueStatus.Normal : IssueStatus.Warning;
            case 11:
                // Cases 11 to 15 share one shape, each pairing a messenger media-size issue from
                // PreInstaller with its own last-scan BoardKey. The result is Warning only when
                // that issue is not Normal and no scan time was ever stored (0); every other
                // combination is Normal.
                long lastScannedTime = PublicBoard.INSTANCE.read(BoardKey.LastFacebookMessengerScanTime, 0l);
                if (PreInstaller.TooManyFacebookMessengerMediaSize.getStatus() == IssueStatus.Normal) {
                    return IssueStatus.Normal;
                } else if (lastScannedTime == 0l) {
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 12:
                // Reuses the lastScannedTime local declared in case 11, because all cases share
                // the switch block's scope; removing that declaration would break this case and
                // the ones after it.
                lastScannedTime = PublicBoard.INSTANCE.read(BoardKey.LastKakaoTalkScanTime, 0l);
                if (PreInstaller.TooManyKakaoTalkMediaSize.getStatus() == IssueStatus.Normal) {
                    return IssueStatus.Normal;
                } else if (lastScannedTime == 0l) {
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 13:
                lastScannedTime = PublicBoard.INSTANCE.read(BoardKey.LastLineScanTime, 0l);
                if (PreInstaller.TooManyLineMediaSize.getStatus() == IssueStatus.Normal) {
                    return IssueStatus.Normal;
                } else if (lastScannedTime == 0l) {
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 14:
                lastScannedTime = PublicBoard.INSTANCE.read(BoardKey.LastWeChatScanTime, 0l);
                if (PreInstaller.TooManyWeChatMediaSize.getStatus() == IssueStatus.Normal) {
                    return IssueStatus.Normal;
                } else if (lastScannedTime == 0l) {
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 15:
                lastScannedTime = PublicBoard.INSTANCE.read(BoardKey.LastWhatsAppScanTime, 0l);
                if (PreInstaller.TooManyWhatsAppMediaSize.getStatus() == IssueStatus.Normal) {
                    return IssueStatus.Normal;
                } else if (lastScannedTime == 0l) {
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 16:
                // When VersionChecks.isOverN() is true the result is Normal. Otherwise it is
                // Dangerous unless InstallerManager reports this app's own package as defaulted.
                if (VersionChecks.isOverN()) {
                    return IssueStatus.Normal;
                } else {
                    return new InstallerManager(context).isDefaultedPackage(context.getPackageName()) ? IssueStatus.Normal : IssueStatus.Dangerous;
                }
            case 17:
                // Cases 17 to 21 share this shape: Warning when the messenger media-size issue is
                // not Normal and its evaluator's size is at least 10 * 1024 * 1024 = 10485760. The
                // size is read only after the status check passes, and the cast throws
                // ClassCastException if that evaluator does not implement SizeIssue.
                if (PreInstaller.TooManyFacebookMessengerMediaSize.getStatus() != IssueStatus.Normal &&
                        ((SizeIssue) PreInstaller.TooManyFacebookMessengerMediaSize.getEvaluator()).getSize() >= 10 * 1024 * 1024) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            case 18:
                if (PreInstaller.TooManyKakaoTalkMediaSize.getStatus() != IssueStatus.Normal &&
                        ((SizeIssue) PreInstaller.TooManyKakaoTalkMediaSize.getEvaluator()).getSize() >= 10 * 1024 * 1024) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            case 19:
                if (PreInstaller.TooManyLineMediaSize.getStatus() != IssueStatus.Normal &&
                        ((SizeIssue) PreInstaller.TooManyLineMediaSize.getEvaluator()).getSize() >= 10 * 1024 * 1024) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            case 20:
                if (PreInstaller.TooManyWeChatMediaSize.getStatus() != IssueStatus.Normal &&
                        ((SizeIssue) PreInstaller.TooManyWeChatMediaSize.getEvaluator()).getSize() >= 10 * 1024 * 1024) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            case 21:
                if (PreInstaller.TooManyWhatsAppMediaSize.getStatus() != IssueStatus.Normal &&
                        ((SizeIssue) PreInstaller.TooManyWhatsAppMediaSize.getEvaluator()).getSize() >= 10 * 1024 * 1024) {
                    return IssueStatus.Warning;
                }
                return IssueStatus.Normal;
            case 22:
                // Uses the same MessengerChecker test as case 9 with the outcomes swapped.
                return MessengerChecker.isExistMessenger() ? IssueStatus.Warning : IssueStatus.Normal;
            case 23:
                if (VersionChecks.isOverO()) {
                    return IssueStatus.Dangerous;
                }
                try {
                    // Only a value of exactly 1 gives Dangerous. A missing setting throws
                    // SettingNotFoundException, which is swallowed, so the case falls through to
                    // Normal.
                    if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS) == 1) {
                        return IssueStatus.Dangerous;
                    }
                } catch (Settings.SettingNotFoundException ignore) {
                }

                return IssueStatus.Normal;
            case 24:
                // A null list gives Normal, but an empty list gives Warning because the loop below
                // runs zero times.
                List<WifiNetworkInfo> wifis = WifiHelper.INSTANCE.getRecommendWifiList();
                if (wifis != null) {
                    int count = wifis.size();
                    // The scan is capped at RECOMMEND_LIST_MAX_COUNT entries, and entries past the
                    // cap are ignored even if connected. The first connected entry within the cap
                    // returns Normal immediately.
                    if (WifiRecommender.RECOMMEND_LIST_MAX_COUNT < count) {
                        count = WifiRecommender.RECOMMEND_LIST_MAX_COUNT;
                    }
                    for (int i = 0; i < count; i++) {
                        WifiNetworkInfo info = wifis.get(i);
                        if (WifiHelper.isConnectedWifi(context, info.getSSID(), info.getBSSID())) {
                            return IssueStatus.Normal;
                        }
                    }
                    return IssueStatus.Warning;
                } else {
                    return IssueStatus.Normal;
                }
            case 25:
                return WifiUtils.isWifiEnabled(context) ? IssueStatus.Normal : IssueStatus.Warning;
            case 26:
                // When PermissionUtils.isMarshmallow() is false the GPS toggle is not consulted
                // and the result is Normal; otherwise the result is Warning when GPS is off.
                return PermissionUtils.isMarshmallow()
                        ? (ToggleSetting.GPS.isEnabled(context)
                        ? IssueStatus.Normal : IssueStatus.Warning)
                        : IssueStatus.Normal;
            case 27:
                // An empty scanned list gives Warning; the list is dereferenced without a null
                // check.
                return WifiHelper.INSTANCE.getScannedWifiList().size() > 0
                        ? IssueStatus.Normal : IssueStatus.Warning;
            case 28:
                // Dangerous only when usage stats are available yet not enabled for this app.
                if (PermissionUtils.isUsageStatsAvailable() &&
                        !PermissionUtils.isUsageStatsEnabled(context)) {
                    return IssueStatus.Dangerous;
                }
                return IssueStatus.Normal;
            default:
                // Catches every id outside 0 to 28, such as 29 or -1. The result is Dangerous when
                // VersionChecks.isOverN() is true and notification policy access is not granted,
                // and Normal otherwise.
                if (VersionChecks.isOverN() && !PermissionUtils.isNotificationPolicyAccessGranted(context)) {
                    return IssueStatus.Dangerous;
                }
                return IssueStatus.Normal;
        }
    }

    /**
     * The id is fixed for the instance's lifetime and selects the case in doEvaluateStatus. It is
     * not range-checked, so unknown ids land in the default branch.
     */
    public SwitchIssueEvaluator(int id) {
        this.evaluatorId = id;
    }
}
