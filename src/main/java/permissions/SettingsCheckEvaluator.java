/*
 * Maps an integer mode to one check of a system setting, stored preference or feature state, and
 * returns a fixed IssueStatus for each outcome. The mode is fixed at construction, and each
 * doEvaluateStatus call reads the current values again. Modes 0 to 28 have their own branches, and
 * any other value falls to the default branch. Several branches read other issues' statuses, so
 * their results follow those evaluators.
 */
package permissions;

import android.content.Context;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.trigger.PowerMonitor;
import app.trigger.BatteryMonitor;

import app.battery4.BatteryFeatureManager;

import app.prefs.CommonPreferences;
import app.prefs.AppSettings;
import app.prefs.StorageCleanPrefs;
import app.prefs.ValreLixPref;
import app.prefs.DalteNiaPref;
import app.prefs.PrivacyManualCleanPref;
import app.prefs.QuaneViaPref;
import app.prefs.ContactBlockPref;
import app.prefs.AppLockerPreferences;
import app.prefs.AppPrefs;
import app.prefs.BatteryModePrefs;
import app.prefs.DraleNoPrefs;

import app.util4.PermissionUtils;
import app.util4.VersionChecks;

import board.PublicBoard;
import board.BoardKey;

import app.safety.CleanupItem;

import app.modes.ModeManager;

import healthcheck.PreInstaller;

import app.log.Logger2;

import app.scan5.ScanSummaryRepository;

import app.imagecompare.ImageComparisonController;

import jalrilix.VallaVikController;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import java.util.Objects;

/**
 * Evaluates one setting or feature state, selected by the mode.
 */

public final class SettingsCheckEvaluator extends CachedIssueEvaluator {
    /**
     * Selects the switch branch; PermissionCheckItem uses modes 0 to 5.
     */
    public final int mode;

    public SettingsCheckEvaluator(int mode) {
        this.mode = mode;
    }

    @Override
    public final IssueStatus doEvaluateStatus(Context context) {
        switch (this.mode) {
            case 0:
                // Returns Dangerous unless PermissionUtils.canWriteSettings holds; this mode has
                // no Warning level.
                return PermissionUtils.canWriteSettings(context)? IssueStatus.Normal : IssueStatus.Dangerous;
            case 1:
                // Flags an issue only when usage-stats access is available and not enabled; if it
                // is unavailable, the result is Normal.
                return PermissionUtils.isUsageStatsAvailable() && !PermissionUtils.isUsageStatsEnabled(context)? IssueStatus.Dangerous : IssueStatus.Normal;
            case 2:
                // When the isOverMashmallow() check fails, overlay permission is not consulted and
                // the result is Normal.
                return VersionChecks.isOverMashmallow() && !Settings.canDrawOverlays(context)? IssueStatus.Dangerous : IssueStatus.Normal;
            case 3:
                // Returns Dangerous when this package is absent from the enabled notification
                // listener packages.
                return !NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName())? IssueStatus.Dangerous : IssueStatus.Normal;
            case 4:
                // Same test as mode 5, with an added isOverO() gate.
                return VersionChecks.isOverO() && PermissionUtils.isUsageStatsAvailable() && !PermissionUtils.isUsageStatsEnabled(context)? IssueStatus.Dangerous : IssueStatus.Normal;
            case 5:
                return PermissionUtils.isUsageStatsAvailable() && !PermissionUtils.isUsageStatsEnabled(context)? IssueStatus.Dangerous : IssueStatus.Normal;
            case 6:
                // Returns Warning only while PowerMonitor reports a connection and the charging
                // mode is neither applied nor enabled in BatteryModePrefs.
                return PowerMonitor.isConnected() && !BatteryFeatureManager.INSTANCE.isAppliedChargingMode()
                        && !BatteryModePrefs.INSTANCE.getChargingModeEnabled()? IssueStatus.Warning : IssueStatus.Normal;
            case 7: {
                // Both conditions are needed: a count of 3 with a temperature of 38.0 gives
                // Warning, while 37.9 or a count of 0 gives Normal.
                return PublicBoard.INSTANCE.read(BoardKey.BatteryUsingAppCount, 0) > 0 && BatteryMonitor.getInstance().getCurrentBatteryTemperature(true) >= 38.0F ? IssueStatus.Warning: IssueStatus.Normal;
            }
            case 8: {
                BatteryModePrefs batteryModePrefs = BatteryModePrefs.INSTANCE;
                // Returns Warning only when all three battery modes are off; any one enabled gives
                // Normal.
                return !batteryModePrefs.getChargingModeEnabled()
                        && !batteryModePrefs.getSleepModeEnabled()
                        && !batteryModePrefs.getSavingModeEnabled() ? IssueStatus.Warning: IssueStatus.Normal;
            }
            case 9: {
                // With CleanupItem.BatteryOptimized not Normal, a count of 30 gives Warning and 29
                // gives Normal; any count below 30 never triggers.
                return !CleanupItem.BatteryOptimized.getStatus().equals(IssueStatus.Normal)
                        && PublicBoard.INSTANCE.read(BoardKey.BatteryUsingAppCount, 0) >= 30?
                        IssueStatus.Warning: IssueStatus.Normal;
            }
            case 10: {
                // Depends on mode 0's result through BatteryModePermissionDenied. With that status
                // Normal and no applied mode, 30.0 percent gives Warning and 30.5 gives Normal.
                return PermissionCheckItem.BatteryModePermissionDenied.getStatus().equals(IssueStatus.Normal)
                        && BatteryMonitor.getInstance().getCurrentBatteryPercentage() <= 30.0F && ModeManager.INSTANCE.getCurrentApplied() == null?
                        IssueStatus.Warning: IssueStatus.Normal;
            }
            case 11: {
                return !CommonPreferences.INSTANCE.getUseBitCloud()? IssueStatus.Warning: IssueStatus.Normal;
            }
            case 12: {
                // The comparison ignores case, so any casing of the stored store name matches.
                return "GOOGLE".equalsIgnoreCase(AppSettings.INSTANCE.getAppStoreName())?
                        IssueStatus.Suggestion: IssueStatus.Normal;
            }
            case 13: {
                BoardKey key = BoardKey.SecurityNoticeMarkShown;
                // Returns Suggestion while the board flag reads true, with a default of false.
                return PublicBoard.INSTANCE.read(key, false)? IssueStatus.Suggestion: IssueStatus.Normal;
            }
            case 14: {
                return !ContactBlockPref.INSTANCE.getBlockNotInContact()? IssueStatus.Suggestion: IssueStatus.Normal;
            }
            case 15: {
                return !CommonPreferences.INSTANCE.getBlockUnKnown()? IssueStatus.Suggestion: IssueStatus.Normal;
            }
            case 16: {
                return !CommonPreferences.INSTANCE.getReserveScan()? IssueStatus.Warning     : IssueStatus.Normal;
            }
            case 17: {
                // Returns Warning when either PreInstaller Wi-Fi issue is Warning or more serious
                // by equalMoreSeriousThan.
                return PreInstaller.ProtectedBadWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning)
                        || PreInstaller.LowSecurityWifiConnected.getStatus().equalMoreSeriousThan(IssueStatus.Warning)?
                        IssueStatus.Warning: IssueStatus.Normal;
            }
            case 18: {
                String exceptionApps = AppLockerPreferences.INSTANCE.getAppLockerTargetList();
                // Counts comma-separated entries. An empty string gives 0, and a list of only
                // commas such as "," also gives 0 because split drops trailing empty strings, so
                // both give Warning.
                int size = exceptionApps.isEmpty() ? 0: exceptionApps.split(",").length;
                IssueStatus status = size >0 ? IssueStatus.Normal: IssueStatus.Warning;
                Objects.toString(status);
                return status;
            }
            case 19: {
                final String storyPushExceptionApps = QuaneViaPref.INSTANCE.getQuaneViaTargetList();
                // Uses the same counting as mode 18: "a,b" gives 2 and Normal.
                final int size = storyPushExceptionApps.isEmpty()? 0: storyPushExceptionApps.split(",").length;
                IssueStatus status = size > 0? IssueStatus.Normal: IssueStatus.Warning;
                Objects.toString(status);
                return status;
            }
            case 20: {
                // A null context skips the read and ends as Normal.
                if (context != null) {
                    try {
                        // A missing adb_enabled value reads as 0, which gives Normal; any nonzero
                        // value gives Dangerous.
                        if (Settings.Global.getInt(context.getContentResolver(), "adb_enabled", 0) != 0) {
                            IssueStatus status = IssueStatus.Dangerous;
                            Objects.toString(status);
                            return status;
                        }
                    } catch (Exception e) {
                        // A failed read is logged and falls through to Normal rather than
                        // propagating.
                        Logger2.exception(e);
                    }
                }

                IssueStatus status = IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 21: {
                final long lastScanTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true);
                // A stored time of 0 means nothing was recorded and gives Warning; any other
                // value, even a negative one, gives Normal. Modes 22 to 28 and the default branch
                // follow the same rule with their own sources.
                IssueStatus status = lastScanTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 22: {
                long lastSuccessTime = AppPrefs.INSTANCE.getAppManagementLastSuccessTime();
                IssueStatus status = lastSuccessTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 23: {
                final long lastRunTime = StorageCleanPrefs.INSTANCE.getFileCleaningLastRunTime();
                IssueStatus status = lastRunTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 24: {
                final long lastDraleNoScanTime = DraleNoPrefs.INSTANCE.getLastDraleNoScanTime();
                IssueStatus status = lastDraleNoScanTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 25: {
                final long lastRunTime = ImageComparisonController.INSTANCE.getLastRunTime();
                IssueStatus status = lastRunTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 26: {
                long valreLixLastSuccessTime = ValreLixPref.INSTANCE.getValreLixLastSuccessTime();
                IssueStatus status = valreLixLastSuccessTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 27: {
                final long lastRunTime = DalteNiaPref.INSTANCE.getLastRunTime();
                IssueStatus status = lastRunTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            case 28: {
                final long lastRunTime = VallaVikController.INSTANCE.getLastScanTime();
                IssueStatus status = lastRunTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
            default: {
                // Every mode outside 0 to 28, including negative values, lands here.
                final long lastRunTime = PrivacyManualCleanPref.INSTANCE.getLastRunTime();
                IssueStatus status = lastRunTime == 0L? IssueStatus.Warning: IssueStatus.Normal;
                Objects.toString(status);
                return status;
            }
        }
    }
}
