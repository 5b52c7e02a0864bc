/*
 * Keeps detected-threat rows and moves them between states through the lastCleanType column: 0 is
 * used by the UnClean methods, 1 by the Clean ones, and 2 by the Exclude ones. The count and list
 * queries leave out rows whose score is -1. State changes come either from updateType, a single
 * SQL UPDATE keyed by package name or file path, or from loading rows, setting lastCleanType and
 * calling update on each one.
 */
package app.scan5;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.DetectedItemModelAdapter;
import antivirus.scan.ThreatRecord;

import app.records.DummyConfig;
import app.records.DummyFaker;
import app.records.RecordRepository;

import app.util4.BaseFileUtils;
import app.util4.PackageUtils;

import sysinfo.db.QueryHelper;

public enum ScanRecordRepository implements RecordRepository {
    INSTANCE;

    /**
     * Counts rows in one state while leaving out score -1; getAllUnCleanRecordCount and
     * isExistUnCleanRecord both go through it with state 0.
     */
    private long getAllRecordCount(int cleanType) {
        return SQLite.select(Method.count()).from(AntiVirusOnAccessScanDetectedItem.class)
                .where(DetectedItemModelAdapter.lastCleanType.eq((Integer) cleanType))
                .and(DetectedItemModelAdapter.score.notEq((Integer) (-1))).count();
    }

    /**
     * Lists rows in one state, oldest updateTime first (true means ascending in DBFlow's orderBy),
     * leaving out score -1; it always returns a new list, which is empty when nothing matches.
     */
    private List<AntiVirusOnAccessScanDetectedItem> getRecordData(int cleanType) {
        List<AntiVirusOnAccessScanDetectedItem> recordList = new ArrayList<>();
        List<AntiVirusOnAccessScanDetectedItem> resultList = SQLite.select()
                .from(AntiVirusOnAccessScanDetectedItem.class)
                .where(DetectedItemModelAdapter.lastCleanType.eq((Integer) cleanType))
                .and(DetectedItemModelAdapter.score.notEq((Integer) (-1)))
                .orderBy(DetectedItemModelAdapter.updateTime, true).queryList();
        if (!resultList.isEmpty()) {
            recordList.addAll(resultList);
        }
        return recordList;
    }

    /**
     * Moves matching rows from fromType to toType and stamps updateTime with the current time.
     * isPackage must equal isInstalledPackage and also picks whether target is compared with
     * packName or targetPath. Example: updateFromUnCleanToExclude(true, "com.a") sets state 2 on
     * installed-package rows with packName com.a that are at 0.
     */
    private long updateType(boolean isPackage, String target, int toType, int fromType) {
        return SQLite.update(AntiVirusOnAccessScanDetectedItem.class)
                .set(DetectedItemModelAdapter.lastCleanType.is((Integer) toType),
                        DetectedItemModelAdapter.updateTime.is(System.currentTimeMillis()))
                .where(DetectedItemModelAdapter.lastCleanType.eq((Integer) fromType))
                .and(DetectedItemModelAdapter.isInstalledPackage.eq(isPackage))
                .and((isPackage ? DetectedItemModelAdapter.packName
                        : DetectedItemModelAdapter.targetPath).eq(target))
                .count();
    }

    public void clearAll() {
        Delete.tables(AntiVirusOnAccessScanDetectedItem.class);
    }

    @Override
    public void generateDummy(@NonNull DummyConfig config) {
        // All fake detections start at lastCleanType 0. detectedTime and updateTime are drawn
        // separately, so updateTime can come before detectedTime.
        DummyFaker faker = new DummyFaker();
        ArrayList<BaseModel> dummies = new ArrayList<>((int) config.getCount());
        for (int i = 0; i < config.getCount(); i++) {
            ThreatRecord item = new AntiVirusOnAccessScanDetectedItem();
            item.detectedTime = faker.date().past(365, TimeUnit.DAYS).getTime();
            item.updateTime = faker.date().past(365, TimeUnit.DAYS).getTime();
            item.score = faker.number().randomDigit();
            item.malName = faker.name().name();
            item.packName = faker.packageNames().packageName();
            item.targetExtension = "";
            item.targetPath = "";
            item.engineName = "";
            item.malType = faker.number().randomDigit();
            item.isInstalledPackage = faker.bool().bool();
            item.firstCleanType = 0;
            item.lastCleanType = 0;
            item.reportStatus = 0;
            item.failCause = 0;
            dummies.add(item);
        }
        new ModelBatchInserter().execute(dummies);
    }

    /**
     * Looks up a row by id; querySingle gives null when no row has that id.
     */
    public AntiVirusOnAccessScanDetectedItem get(long id) {
        return SQLite.select().from(AntiVirusOnAccessScanDetectedItem.class)
                .where(DetectedItemModelAdapter.id.eq(Long.valueOf(id))).querySingle();
    }

    public long getAllUnCleanRecordCount() {
        return getAllRecordCount(0);
    }

    public List<AntiVirusOnAccessScanDetectedItem> getAllUnCleanRecordData() {
        return getRecordData(0);
    }

    /**
     * Counts detections by detectedTime through QueryHelper and, unlike the count above, keeps
     * rows with score -1.
     */
    public long getDetectedCountInTimeRange(long rangeStart, long rangeEnd) {
        return new QueryHelper(AntiVirusOnAccessScanDetectedItem.class)
                .getWhereTimeRangeCount(DetectedItemModelAdapter.detectedTime, rangeStart, rangeEnd);
    }

    public boolean isExistUnCleanRecord() {
        return getAllUnCleanRecordCount() > 0;
    }

    @Override
    public void record(Object model) {
        record((AntiVirusOnAccessScanDetectedItem) model);
    }

    public void record(AntiVirusOnAccessScanDetectedItem item) {
        // Saves the item as is, with none of the pruning that the history and summary repositories
        // do.
        item.save();
    }

    /**
     * If the item's package is no longer installed or its file no longer exists,
     * marks the item as cleaned.
     */
    public boolean updateCleanItemIfDeleted(Context context, AntiVirusOnAccessScanDetectedItem item2) {
        // There are three outcomes. A package row whose package isInstalledActivities no longer
        // reports is marked, and so is a file row whose targetPath is gone. A still-reported
        // package row, or a file row whose path exists, gives false. Marking sets state 1 and
        // updateTime to now, whatever the earlier state, even 2.
        if (item2.isInstalledPackage && !PackageUtils.isInstalledActivities(context, item2.packName)) {
            item2.updateTime = System.currentTimeMillis();
            item2.lastCleanType = 1;
            item2.update();
            return true;
        } else if (item2.isInstalledPackage || BaseFileUtils.exist(item2.targetPath)) {
            return false;
        } else {
            item2.updateTime = System.currentTimeMillis();
            item2.lastCleanType = 1;
            item2.update();
            return true;
        }
    }

    public long updateFromExcludeToCleanItem(boolean isPackage, String target) {
        // A null or empty target gives 0 without running a query; otherwise rows move from 2 to 1.
        // The other String-target update methods follow the same pattern with their own state
        // pairs.
        return TextUtils.isEmpty(target) ? 0 : updateType(isPackage, target, 1, 2);
    }

    public long updateFromExcludeToUnCleanItem(boolean isPackage, String target) {
        return TextUtils.isEmpty(target) ? 0 : updateType(isPackage, target, 0, 2);
    }

    public long updateFromUnCleanToCleanItem(AntiVirusOnAccessScanDetectedItem item) {
        // A null item gives 0. Otherwise the target is packName for package rows and targetPath
        // for file rows, matching the column updateType picks.
        if (item != null) {
            return updateFromUnCleanToCleanItem(item.isInstalledPackage,
                    item.isInstalledPackage ? item.packName : item.targetPath);
        }
        return 0;
    }

    public long updateFromUnCleanToExclude(boolean isPackage, String target) {
        return TextUtils.isEmpty(target) ? 0 : updateType(isPackage, target, 2, 0);
    }

    /**
     * Marks un-cleaned items with the same package name and path but another
     * detection time as cleaned.
     */
    public long updateUnCleanDuplicateFile(AntiVirusOnAccessScanDetectedItem item) {
        // Needs a non-null item, and returns 0 unless both packName and targetPath are set. Rows
        // that share both values, have another detectedTime and are still at 0 are set to 1 one by
        // one. Rows with the same detectedTime, the item's own row among them, are left alone, and
        // updateTime is not touched.
        long updateCount = 0;
        if (!TextUtils.isEmpty(item.packName) && !TextUtils.isEmpty(item.targetPath)) {
            for (AntiVirusOnAccessScanDetectedItem duplicateItem : SQLite.select()
                    .from(AntiVirusOnAccessScanDetectedItem.class)
                    .where(DetectedItemModelAdapter.packName.eq(item.packName))
                    .and(DetectedItemModelAdapter.targetPath.eq(item.targetPath))
                    .and(DetectedItemModelAdapter.detectedTime.notEq(item.detectedTime))
                    .and(DetectedItemModelAdapter.lastCleanType.eq((Integer) 0)).queryList()) {
                duplicateItem.lastCleanType = 1;
                duplicateItem.update();
                updateCount++;
            }
        }
        return updateCount;
    }

    /**
     * Marks un-cleaned installed-package items with this package name but another
     * path as cleaned when their file no longer exists.
     */
    public long updateUnCleanPackage(String packageName, String targetPath) {
        long updateCount = 0;
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(targetPath)) {
            // Loads only installed-package rows for packageName that are still at 0 and whose
            // targetPath differs. Example: with rows at /a and /b and /b passed, only /a is
            // checked, and it is set to 1 and counted only if /a no longer exists; updateTime is
            // left unchanged.
            List<AntiVirusOnAccessScanDetectedItem> removedItems = SQLite.select()
                    .from(AntiVirusOnAccessScanDetectedItem.class)
                    .where(DetectedItemModelAdapter.packName.eq(packageName))
                    .and(DetectedItemModelAdapter.isInstalledPackage.eq(true))
                    .and(DetectedItemModelAdapter.targetPath.notEq(targetPath))
                    .and(DetectedItemModelAdapter.lastCleanType.eq((Integer) 0)).queryList();
            if (!removedItems.isEmpty()) {
                for (AntiVirusOnAccessScanDetectedItem removedItem : removedItems) {
                    if (!BaseFileUtils.exist(removedItem.targetPath)) {
                        removedItem.lastCleanType = 1;
                        removedItem.update();
                        updateCount++;
                    }
                }
            }
        }
        return updateCount;
    }

    public long updateFromUnCleanToCleanItem(boolean isPackage, String target) {
        // Moves rows from 0 to 1.
        return TextUtils.isEmpty(target) ? 0 : updateType(isPackage, target, 1, 0);
    }
}
