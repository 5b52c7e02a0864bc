package app.safety;

import android.app.Application;
import android.content.Context;

import app.safety.status.JunkFileEvaluator;
import evaluators.SpamDetectionEvaluator;
import safety.issue.Issue;
import safety.issue.IssueEvaluator;
import safety.issue.IssueCategory;
import safety.issue.IssueStatus;

/**
 * The security, file and memory issues that the home and security screens grade. Each constant
 * pairs a category with a single evaluator instance that lives as long as the enum.
 */
public enum AntiVirusDbStatus implements Issue {
    UncleanedVirusExist(IssueCategory.AntiVirus, new UnCleanRecordEvaluator()),
    LastAntiVirusDBIsTooOld(IssueCategory.AntiVirus, new LastUpdateDbEvaluator()),
    LastCheckedAntiVirusDBTooOld(IssueCategory.AntiVirus, new DbUpdateAgeEvaluator()),
    LastVirusScanDateAfterDBUpdateTooOld(IssueCategory.AntiVirus, new AntiVirusDbEvaluator()),
    LastVirusScanDateTooOld(IssueCategory.AntiVirus, new ScanTimeStatus()),
    LastScanNotCompleted(IssueCategory.AntiVirus, new AntiVirusReservedScanEvaluator()),
    NotYetVirusScanned(IssueCategory.AntiVirus, new TotalUsedTimeStatus()),
    NotYetVirusManualScanned(IssueCategory.AntiVirus, new ManualScanUsedStatus()),
    NotYetVirusCompletedScan(IssueCategory.AntiVirus, new ManualScanStatus()),
    NewAppInstalled(IssueCategory.AntiVirus, new TodayInstalledPackagesStatus()),
    OtherAppUpdatedButNotScanned(IssueCategory.AntiVirus, new TodayUpdatedPackagesEvaluator()),
    NotiSelvezaDetected(IssueCategory.Selveza, new SelvezaDetectedEvaluator()),
    SpamDetected(IssueCategory.Spam, new SpamDetectionEvaluator()),
    TooManyJunkFiles(IssueCategory.File, new JunkSizeDefaultCheckEvaluator()),
    OtherAppHasTooManyJunkFiles(IssueCategory.File, new LargeJunkFileInAppEvaluator()),
    OtherAppDeleted(IssueCategory.File, new TodayDeletedPackagesEvaluator()),
    NotYetFileScan(IssueCategory.File, new FullScanStatus()),
    NotYetFileClean(IssueCategory.File, new JunkFileCleanStatus()),
    NotCompletedScannedAtCleaned(IssueCategory.File, new JunkFileEvaluator()),
    MemoryUsingPercentIsHigh(IssueCategory.Memory, new MemoryUsageStatus()),
    LastMemoryCleanDateTooOld(IssueCategory.Memory, new MemoryCleanEvaluator()),
    NotYetMemoryClean(IssueCategory.Memory, new MemoryCleanOptimizedStatus());

    private final IssueEvaluator mEvaluator;
    private final IssueCategory mCategory;
    /**
     * Null until setAppContext runs, and getStatus passes it to the evaluator as is.
     */
    private Context mContext;

    AntiVirusDbStatus(IssueCategory category, IssueEvaluator evaluator) {
        this.mEvaluator = evaluator;
        this.mCategory = category;
    }

    @Override
    public IssueCategory getCategory() {
        return mCategory;
    }

    @Override
    public IssueEvaluator getEvaluator() {
        return mEvaluator;
    }

    @Override
    public IssueStatus getStatus() {
        return mEvaluator.evaluateStatus(mContext);
    }

    @Override
    public void setAppContext(Application appContext) {
        this.mContext = appContext.getApplicationContext();
    }
}
