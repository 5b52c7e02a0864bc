/*
 * Stores one ScanResultModel per scan and answers time and history queries over those rows and
 * over the detected-item table. Several lookups take the first row for endDate ordering with the
 * flag false; in DBFlow's orderBy that flag means descending, so it gives the newest scan. An
 * empty result maps to 0, null or an empty list. record prunes old rows before each save, and the
 * detected-item counts skip rows whose score is -1.
 */
package app.scan5;

import androidx.annotation.NonNull;

import com.github.javafaker.Faker;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.queriable.StringQuery;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import antivirus.scan.AntiVirusOnAccessScanDetectedItem;
import antivirus.scan.DetectedItemModelAdapter;
import antivirus.scan.ScanItemModelAdapter;
import antivirus.scan.ScanResultModel;
import antivirus.scan.ScanType;

import app.records.DummyConfig;
import app.records.RecordRepository;

import sysinfo.db.QueryHelper;

public enum ScanSummaryRepository implements RecordRepository {
    INSTANCE;

    public void clearAll() {
        SQLite.delete(ScanResultModel.class).execute();
    }

    @Override
    public void generateDummy(@NonNull DummyConfig config) {
        // Fake rows use rangeFlag 0 and type 0, so none of them carries the OnFiles bit that
        // isScanTotalFileHistory tests. startDate and endDate are drawn separately, so endDate can
        // come before startDate.
        Faker faker = new Faker();
        ArrayList<BaseModel> dummies = new ArrayList<>((int) config.getCount());
        for (int i = 0; i < config.getCount(); i++) {
            ScanResultModel item = new ScanResultModel();
            item.startDate = faker.date().past(365, TimeUnit.DAYS).getTime();
            item.endDate = faker.date().past(365, TimeUnit.DAYS).getTime();
            item.rangeFlag = 0;
            item.fileCount = faker.number().randomNumber();
            item.appCount = faker.number().randomNumber();
            item.cloudFileCount = faker.number().randomNumber();
            item.cloudAppCount = faker.number().randomNumber();
            item.isCancel = faker.bool().bool();
            item.type = 0;
            dummies.add(item);
        }
        new ModelBatchInserter().execute(dummies);
    }

    public long getAllCleanRecordDataCount(long rangeStart, long rangeEnd) {
        // Loads every scan in the range and tests each one in memory with
        // isScanDetectedItemAllClean, so the cost grows with the number of scans; the range rules
        // are those of getAllRecordData.
        long cleanCount = 0;
        for (ScanResultModel item : getAllRecordData(rangeStart, rangeEnd)) {
            if (item.isScanDetectedItemAllClean()) {
                cleanCount++;
            }
        }
        return cleanCount;
    }

    public List<ScanResultModel> getAllRecordData(long rangeStart, long rangeEnd) {
        return (List<ScanResultModel>) new QueryHelper(ScanResultModel.class)
                .getWhereTimeRange(ScanItemModelAdapter.endDate, rangeStart, rangeEnd);
    }

    public long getAllRecordDataCount(long rangeStart, long rangeEnd) {
        return new QueryHelper(ScanResultModel.class)
                .getWhereTimeRangeCount(ScanItemModelAdapter.endDate, rangeStart, rangeEnd);
    }

    public long getDetectedCountInTimeRange(long rangeStart, long rangeEnd) {
        // Unlike the ScanRecordRepository method of the same name, rows with score -1 are left out
        // through the extra where list.
        ArrayList<SQLOperator> whereList = new ArrayList<>(1);
        whereList.add(DetectedItemModelAdapter.score.notEq((Integer) (-1)));
        return new QueryHelper(AntiVirusOnAccessScanDetectedItem.class)
                .getWhereTimeRangeCount(whereList, DetectedItemModelAdapter.detectedTime, rangeStart, rangeEnd);
    }

    public long getFirstUsedTime() {
        // Uses getFirst with the flag true, the opposite of the last-time lookups, and returns 0
        // when no scans exist.
        ScanResultModel item = (ScanResultModel) new QueryHelper(
                ScanResultModel.class)
                .getFirst(ScanItemModelAdapter.endDate, true);
        if (item != null) {
            return item.endDate;
        }
        return 0;
    }

    public long getLastManualScanUsedTime(boolean withoutCanceledScan) {
        ScanResultModel lastManualScanModel;
        // Picks the newest scan by endDate whose type is not REAL_TIME; when withoutCanceledScan
        // is true, canceled scans are skipped as well. Returns 0 when nothing matches.
        if (withoutCanceledScan) {
            lastManualScanModel = SQLite.select().from(ScanResultModel.class)
                    .where(ScanItemModelAdapter.isCancel.is(Boolean.valueOf(false)))
                    .and(ScanItemModelAdapter.type.isNot(Integer.valueOf(ScanType.REAL_TIME.value())))
                    .orderBy(ScanItemModelAdapter.endDate, false).querySingle();
        } else {
            lastManualScanModel = SQLite.select().from(ScanResultModel.class)
                    .where(ScanItemModelAdapter.type.isNot(Integer.valueOf(ScanType.REAL_TIME.value())))
                    .orderBy(ScanItemModelAdapter.endDate, false).querySingle();
        }
        if (lastManualScanModel != null) {
            return lastManualScanModel.endDate;
        }
        return 0;
    }

    public List<AntiVirusOnAccessScanDetectedItem> getLastScanDetectedItems(boolean isScheduledScan) {
        // Always skips canceled scans, while getLastScanTime and last include them; returns a new
        // empty list when no scan qualifies.
        ScanResultModel model = getLastScannedModel(isScheduledScan, true);
        if (model != null) {
            return model.getScanDetectedItemListWithoutExcluded();
        }
        return new ArrayList<>();
    }

    public long getLastScanTime(boolean isScheduledScan) {
        ScanResultModel model = getLastScannedModel(isScheduledScan, false);
        if (model != null) {
            return model.endDate;
        }
        return 0;
    }

    public ScanResultModel getLastScannedModel(boolean isScheduledScan, boolean withoutCanceledScan) {
        QueryHelper helper = new QueryHelper(ScanResultModel.class);
        // isScheduledScan limits the rows to type RESERVED, and withoutCanceledScan adds isCancel
        // false. Both flags true build a two-condition list, one flag true uses a single
        // condition, and both false fall back to a plain getFirst; each branch passes endDate with
        // the flag false.
        if (isScheduledScan) {
            if (withoutCanceledScan) {
                return (ScanResultModel) helper.getFirstWhere(Arrays.asList(new SQLOperator[] {
                        ScanItemModelAdapter.isCancel.is(Boolean.valueOf(false)),
                        ScanItemModelAdapter.type.is(Integer.valueOf(ScanType.RESERVED.value())) }),
                        ScanItemModelAdapter.endDate, false);
            } else {
                return (ScanResultModel) helper.getFirstWhere(ScanItemModelAdapter.type,
                        Integer.valueOf(ScanType.RESERVED.value()), ScanItemModelAdapter.endDate, false);
            }
        } else if (withoutCanceledScan) {
            return (ScanResultModel) helper.getFirstWhere(
                    Collections.singletonList(ScanItemModelAdapter.isCancel.is(Boolean.valueOf(false))),
                    ScanItemModelAdapter.endDate, false);
        } else {
            return (ScanResultModel) helper.getFirst(ScanItemModelAdapter.endDate, false);
        }
    }

    public long getLastUsedTotalTime(boolean withoutCanceledScan) {
        // Makes the same selection as getLastScannedModel(false, withoutCanceledScan), reduced to
        // its endDate, or 0 when nothing is found.
        QueryHelper helper = new QueryHelper(ScanResultModel.class);
        ScanResultModel lastScanModel;
        if (withoutCanceledScan) {
            lastScanModel = (ScanResultModel) helper.getFirstWhere(
                    Collections.singletonList(ScanItemModelAdapter.isCancel.is(Boolean.valueOf(false))),
                    ScanItemModelAdapter.endDate, false);
        } else {
            lastScanModel = (ScanResultModel) helper.getFirst(ScanItemModelAdapter.endDate, false);
        }
        if (lastScanModel != null) {
            return lastScanModel.endDate;
        }
        return 0;
    }

    public List<AntiVirusOnAccessScanDetectedItem> getScanDetectedItem(long scanId) {
        // Returns the detections linked to one scan through virusScanItemModelContainer_id,
        // leaving out score -1.
        return SQLite.select().from(AntiVirusOnAccessScanDetectedItem.class)
                .where(DetectedItemModelAdapter.virusScanItemModelContainer_id.eq(Long.valueOf(scanId)))
                .and(DetectedItemModelAdapter.score.notEq((Integer) (-1))).queryList();
    }

    public long getTotalScanDetectedItemsCount() {
        // Counts all detections except those with score -1, with no time limit.
        return SQLite.select(Method.count()).from(AntiVirusOnAccessScanDetectedItem.class)
                .where(DetectedItemModelAdapter.score.notEq((Integer) (-1))).count();
    }

    /**
     * Returns true when at least one detection falls in the range.
     */
    public boolean isDetectedRecordedInTimeRange(long rangeStart, long rangeEnd) {
        return getDetectedCountInTimeRange(rangeStart, rangeEnd) > 0;
    }

    public boolean isRecordedInTimeRange(long rangeStart, long rangeEnd) {
        // Returns the negation of QueryHelper.isWhereTimeEmpty over endDate and the range.
        return !new QueryHelper(ScanResultModel.class)
                .isWhereTimeEmpty(ScanItemModelAdapter.endDate, rangeStart, rangeEnd);
    }

    public boolean isScanTotalFileHistory(long rangeStart, long rangeEnd) {
        // Builds raw SQL. onFileFlag is 1 shifted by the ordinal of OnFiles; for example, ordinal
        // 2 gives 4. The where clause keeps uncanceled scans with endDate above rangeStart and at
        // most rangeEnd whose rangeFlag has that bit. In SQLite, & binds tighter than >, so the
        // test reads (rangeFlag & 4) > 0. The result comes from StringQuery.hasData().
        int onFileFlag = 1 << ScanResultModel.ScanRange.OnFiles.ordinal();
        String sql = "select count(*) from " + FlowManager.getTableName(ScanResultModel.class) + " where "
                + ScanItemModelAdapter.isCancel.is(Boolean.valueOf(false)).getQuery() + " and "
                + ScanItemModelAdapter.endDate.greaterThan(Long.valueOf(rangeStart)).getQuery() + " and "
                + ScanItemModelAdapter.endDate.lessThanOrEq(Long.valueOf(rangeEnd)).getQuery() + " and ("
                + ScanItemModelAdapter.rangeFlag.getQuery() + " & " + onFileFlag + " > 0" + ")";
        return new StringQuery<>(ScanResultModel.class, sql).hasData();
    }

    public ScanResultModel last(boolean isScheduledScan) {
        // Alias for getLastScannedModel with canceled scans included.
        return getLastScannedModel(isScheduledScan, false);
    }

    @Override
    public void record(Object model) {
        record((ScanResultModel) model);
    }

    public void record(ScanResultModel item) {
        // Prunes through clearOldData on startDate with 365 before the save, so the new item is
        // never part of that pass.
        new QueryHelper(ScanResultModel.class, QueryHelper.IgnoreMode.GUARANTEED)
                .clearOldData(ScanItemModelAdapter.startDate, 365);
        item.save();
    }
}
