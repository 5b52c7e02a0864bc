/*
 * Stores on-access scan history rows through a single enum instance that implements
 * RecordRepository. record prunes old rows before it saves each new item. getLastUsedTime reads
 * the start date of the first row QueryHelper returns for startDate ordering with the flag false.
 * generateDummy fills the table and clearAll empties it.
 */
package app.scan5;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import antivirus.scan.AntiVirusOnAccessScanItemModel;
import antivirus.scan.AntiVirusOnAccessScanItemModelAdapter;

import app.records.DummyConfig;
import app.records.DummyFaker;
import app.records.RecordRepository;

import sysinfo.db.QueryHelper;

public enum ScanHistoryRepository implements RecordRepository {
    INSTANCE;

    public void clearAll() {
        Delete.tables(AntiVirusOnAccessScanItemModel.class);
    }

    @Override
    public void generateDummy(@NonNull DummyConfig config) {
        // Produces config.getCount() fake rows with start dates within the past 365 days and
        // scanType and result fixed at 0, then hands them to ModelBatchInserter in one call; a
        // count of 0 passes an empty list.
        DummyFaker faker = new DummyFaker();
        ArrayList<BaseModel> dummies = new ArrayList<>((int) config.getCount());
        for (int i = 0; i < config.getCount(); i++) {
            AntiVirusOnAccessScanItemModel item = new AntiVirusOnAccessScanItemModel();
            item.startDate = faker.date().past(365, TimeUnit.DAYS).getTime();
            item.scanCloud = faker.bool().bool();
            item.packageName = faker.packageNames().packageName();
            item.label = faker.app().name();
            item.appVersion = faker.app().version();
            item.appVersionCode = faker.number().randomDigit();
            item.scanType = 0;
            item.result = 0;
            dummies.add(item);
        }
        new ModelBatchInserter().execute(dummies);
    }

    public long getLastUsedTime() {
        AntiVirusOnAccessScanItemModel item = (AntiVirusOnAccessScanItemModel) new QueryHelper(
                AntiVirusOnAccessScanItemModel.class)
                .getFirst(AntiVirusOnAccessScanItemModelAdapter.startDate, false);
        if (item != null) {
            return item.startDate;
        }
        // Returns 0 when the table has no rows.
        return 0;
    }

    @Override
    public void record(Object model) {
        record((AntiVirusOnAccessScanItemModel) model);
    }

    public void record(AntiVirusOnAccessScanItemModel item) {
        // Pruning runs on every record call before the save, so the new item is never part of that
        // pass.
        new QueryHelper(AntiVirusOnAccessScanItemModel.class, QueryHelper.IgnoreMode.GUARANTEED)
                .clearOldData(AntiVirusOnAccessScanItemModelAdapter.startDate, 365);
        item.save();
    }
}
