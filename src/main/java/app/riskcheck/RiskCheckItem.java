package app.riskcheck;

import android.app.Application;
import android.content.Context;

import app.safety.SelvezaDetectedStatus;
import app.safety.UnCleanRecordEvaluator;
import healthcheck.StorageUsageCheck;
import permissions.SettingsCheckEvaluator;
import safety.issue.CachedIssueEvaluator;
import safety.issue.CountThresholdSetting;
import safety.issue.DayThresholdSetting;
import safety.issue.Issue;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;
import safety.issue.PercentThresholdSetting;

/**
 * Risk checks behind the promoted notifications, one per feature state. Threshold evaluators start
 * at their default thresholds.
 */
public enum RiskCheckItem implements Issue {
    UnCleanedExistAntiVirus(IssueCategory.AntiVirus, new UnCleanRecordEvaluator()),
    UnUpdatedDBAntiVirus(IssueCategory.AntiVirus, new ScanTimeStatus(2)),
    FirstUsedAntiVirus(IssueCategory.AntiVirus, new SettingsCheckEvaluator(21)),
    AfterNewAppInstalledAntiVirus(IssueCategory.AntiVirus, new AntiVirusScanStatus()),
    LongTimeHistoryAntiVirus(IssueCategory.AntiVirus, new ManualScanAgeStatus()),
    FirstUsedFileCleaning(IssueCategory.File, new SettingsCheckEvaluator(23)),
    LongTimeHistoryFileCleaning(IssueCategory.File, new FileCleaningAgeStatus()),
    FirstUsedAppManagement(IssueCategory.AppManagement, new SettingsCheckEvaluator(22)),
    NoLaunchedAppManagement(IssueCategory.AppManagement, new InstalledAppStatus()),
    FirstUsedPrivacyManualClean(IssueCategory.PrivacyManualClean, new SettingsCheckEvaluator(29)),
    LongTimeHistoryPrivacyManualClean(IssueCategory.PrivacyManualClean, new PrivacyHistoryStatus()),
    AfterNewAppInstalledDraleNo(IssueCategory.DraleNo, new DraleNoScanStatus()),
    FirstUsedDraleNo(IssueCategory.DraleNo, new SettingsCheckEvaluator(24)),
    LongTimeHistoryDraleNo(IssueCategory.DraleNo, new FishingScanAgeStatus()),
    FirstUsedQshing(IssueCategory.QShing, new ScanTimeStatus(0)),
    AfterNewCreatedVallaVik(IssueCategory.VallaVik, new ImageScanCountStatus()),
    FirstUsedVallaVik(IssueCategory.VallaVik, new SettingsCheckEvaluator(28)),
    EmptyItemsAppLocker(IssueCategory.AppLocker, new SettingsCheckEvaluator(18)),
    FirstUsedStorageInfo(IssueCategory.StorageInfo, new ScanTimeStatus(1)),
    NoSpaceStorageInfo(IssueCategory.StorageInfo, new StorageUsageCheck()),
    FirstUsedImageComparison(IssueCategory.ImageComparison, new SettingsCheckEvaluator(25)),
    AfterNewCreatedImageComparison(IssueCategory.ImageComparison, new NewImageCountStatus()),
    FirstUsedValreLix(IssueCategory.Memory, new SettingsCheckEvaluator(26)),
    NoMemoryValreLix(IssueCategory.Memory, new MemoryUsageStatus()),
    EmptyItemsQuaneVia(IssueCategory.QuaneVia, new SettingsCheckEvaluator(19)),
    UnReadExistSelveza(IssueCategory.Selveza, new SelvezaDetectedStatus()),
    NoAddedRecommendBribeRel(IssueCategory.BribeRel, new RecentKeywordStatus()),
    EmptyItemBribeRel(IssueCategory.BribeRel, new KeywordRegisteredStatus()),
    FirstUsedDalteNia(IssueCategory.DalteNia, new SettingsCheckEvaluator(27)),
    EnabledUsbDebuggingDeviceStatus(IssueCategory.DeviceStatus, new SettingsCheckEvaluator(20));

    private final IssueCategory mCategory;
    private final CachedIssueEvaluator mEvaluator;
    private Context mContext;

    RiskCheckItem(IssueCategory category, CachedIssueEvaluator evaluator) {
        mCategory = category;
        mEvaluator = evaluator;
        if (evaluator instanceof CountThresholdSetting) {
            CountThresholdSetting setting = (CountThresholdSetting) evaluator;
            setting.setCountThreshold(setting.getDefaultCountThreshold());
        }
        if (evaluator instanceof PercentThresholdSetting) {
            PercentThresholdSetting setting = (PercentThresholdSetting) evaluator;
            setting.setPercentThreshold(setting.getDefaultPercentThreshold());
        }
        if (evaluator instanceof DayThresholdSetting) {
            DayThresholdSetting setting = (DayThresholdSetting) evaluator;
            setting.setDayThreshold(setting.getDefaultDayThreshold());
        }
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public CachedIssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public void setAppContext(Application context) {
        mContext = context.getApplicationContext();
    }
}
