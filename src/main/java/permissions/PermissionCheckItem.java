/*
 * Lists every permission- or setting-related issue as an enum constant, each pairing an
 * IssueCategory with its own evaluator instance and, where relevant, the permission array that
 * evaluator checks. getStatus forwards to the constant's evaluator with the application context
 * stored by setAppContext, so setAppContext must run before any status is read; until then the
 * evaluator receives null. Enum constants are process-wide singletons, so that context and each
 * evaluator are shared by all callers.
 */
package permissions;

import android.app.Application;
import android.content.Context;

import androidx.annotation.RequiresApi;

import safety.issue.CachedIssueEvaluator;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import safety.issue.SwitchIssueEvaluator;

/**
 * <pre>
 * description  : 권한체크 아이템 목록
 * </pre>
 */

public enum PermissionCheckItem implements Issue {
    /**
     * ExternalStorageEvaluator constants switch to the all-files-access check when
     * VersionChecks.isOverR() is true; the array passed here is then only reported by
     * getPermissions.
     */
    AntiVirusPermissionDenied(IssueCategory.AntiVirus, new ExternalStorageEvaluator(PermissionGroups.ANTI_VIRUS), PermissionGroups.ANTI_VIRUS),
    FileCleaningPermissionDenied(IssueCategory.File, new ExternalStorageEvaluator(PermissionGroups.FILE_CLEANING), PermissionGroups.FILE_CLEANING),
    ImagePickPermissionDenied(IssueCategory.Etc, new ExternalStorageEvaluator(PermissionGroups.IMAGE_PICK), PermissionGroups.IMAGE_PICK),
    DalteNiaPermissionDenied(IssueCategory.DalteNia, new ExternalStorageEvaluator(PermissionGroups.PHOTO_META), PermissionGroups.PHOTO_META),
    WifiPermissionDenied(IssueCategory.WiFi, new PermissionEvaluator(PermissionGroups.WIFI), PermissionGroups.WIFI),
    QShingPermissionDenied(IssueCategory.QShing, new PermissionEvaluator(PermissionGroups.QSHING), PermissionGroups.QSHING),
    @RequiresApi(29)
    WifiBackgroundPermissionDenied(IssueCategory.WiFi, new PermissionEvaluator(PermissionGroups.WIFI_BACKGROUND), PermissionGroups.WIFI_BACKGROUND),
    /**
     * Constants built without a permission list get an empty array from the varargs parameter, not
     * null.
     */
    NotiSelvezaPermissionDenied(IssueCategory.Selveza, new SettingsCheckEvaluator(3)),
    @Deprecated
    SpamPermissionDenied(IssueCategory.Spam, new PermissionEvaluator(PermissionGroups.SPAM), PermissionGroups.SPAM),
    @Deprecated
    SelvezaPermissionDenied(IssueCategory.Selveza, new PermissionEvaluator(PermissionGroups.SELVEZA), PermissionGroups.SELVEZA),
    @Deprecated
    SelvezaExcludePermissionDenied(IssueCategory.Selveza, new PermissionEvaluator(PermissionGroups.SELVEZA_EXCLUDE), PermissionGroups.SELVEZA_EXCLUDE),
    MessengerPermissionDenied(IssueCategory.Messenger, new ExternalStorageEvaluator(PermissionGroups.MESSENGER), PermissionGroups.MESSENGER),
    AppManagementDataNetworkUsagePermissionDenied(IssueCategory.AppManagement, new AppDataNetworkUsageEvaluator(), PermissionGroups.APP_DATA_NETWORK_USAGE),
    NecessaryPermissionDenied(IssueCategory.Etc, new ExternalStorageEvaluator(PermissionGroups.NECESSARY), PermissionGroups.NECESSARY),
    PremiumRegistryPermissionDenied(IssueCategory.Etc, new PermissionEvaluator(PermissionGroups.PREMIUM_REGISTRY), PermissionGroups.PREMIUM_REGISTRY),
    StoragePermissionDenied(IssueCategory.Etc, new ExternalStorageEvaluator(PermissionGroups.STORAGE), PermissionGroups.STORAGE),
    /**
     * Uses the same STORAGE group as StoragePermissionDenied, but UnderQPermissionEvaluator
     * reports Normal unless VersionChecks.isUnderQ() is true.
     */
    CaptureScreenshotDenied(IssueCategory.CaptureScreenshot, new UnderQPermissionEvaluator(PermissionGroups.STORAGE), PermissionGroups.STORAGE),
    BatteryPermissionDenied(IssueCategory.Battery, new SettingsCheckEvaluator(1)),
    /**
     * SettingsCheckEvaluator mode 10 reads this constant's status, so changing its evaluator
     * changes that check too.
     */
    BatteryModePermissionDenied(IssueCategory.BatteryMode, new SettingsCheckEvaluator(0)),
    BatteryModeNougatPermissionDenied(IssueCategory.BatteryMode, new SwitchIssueEvaluator(29)),
    MemoryPermissionDenied(IssueCategory.Memory, new ExternalStorageEvaluator(PermissionGroups.STORAGE), PermissionGroups.STORAGE),
    AppManagementPermissionDenied(IssueCategory.AppManagement, new SwitchIssueEvaluator(28)),
    StorageStatsNotAllowed(IssueCategory.File, new SettingsCheckEvaluator(4)),
    UsageStatsNotAllowed(IssueCategory.Etc, new SettingsCheckEvaluator(5)),
    DrawOverlayNotAllowed(IssueCategory.Etc, new SettingsCheckEvaluator(2));

    private IssueCategory mCategory;
    private String[] mPermissions;
    private CachedIssueEvaluator mEvaluator;
    /**
     * Null until setAppContext runs.
     */
    private Context mContext;

    PermissionCheckItem(IssueCategory category, CachedIssueEvaluator evaluator, String ...permissions) {
        mEvaluator = evaluator;
        mCategory = category;
        // The array is stored by reference, and several constants receive the very same array
        // object through PermissionGroups aliases such as STORAGE and ANTI_VIRUS.
        mPermissions = permissions;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    public String[] getPermissions() {
        // Returns the stored array itself, so writing into it changes the permissions seen by
        // every constant and evaluator that shares that array.
        return mPermissions;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public void setAppContext(Application context) {
        // Keeps the application context rather than the passed object, so the stored reference is
        // the long-lived one.
        mContext = context.getApplicationContext();
    }

    @Override
    public CachedIssueEvaluator getEvaluator() {
        return mEvaluator;
    }
}
