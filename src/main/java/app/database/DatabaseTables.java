package app.database;

import androidx.annotation.NonNull;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.records.DummyConfig;
import app.records.DummyFaker;
import app.scan5.ModelBatchInserter;

/**
 * The app info tables that the debug page fills with dummy rows: the installed packages and the
 * removed ones.
 */
public enum DatabaseTables {
    INSTALLED_INFO,
    UNINSTALLED_INFO;

    public void generateDummy(@NonNull DummyConfig config) {
        DummyFaker faker = new DummyFaker();
        ArrayList<BaseModel> dummies = new ArrayList<>((int) config.getCount());
        for (int i = 0; i < config.getCount(); i++) {
            String packageName = faker.packageNames().packageName();
            if (this == INSTALLED_INFO) {
                PackageInfoModel item = new PackageInfoModel(packageName);
                item.appLabel = faker.app().name();
                item.versionName = faker.app().version();
                item.versionCode = faker.number().randomDigit();
                item.firstInstallTime = faker.date().past(365, TimeUnit.DAYS).getTime();
                item.permission = "";
                dummies.add(item);
            } else {
                UninstalledApp item = new UninstalledApp(packageName);
                item.appLabel = faker.app().name();
                item.versionName = faker.app().version();
                item.versionCode = faker.number().randomDigit();
                item.firstInstallTime = faker.date().past(365, TimeUnit.DAYS).getTime();
                dummies.add(item);
            }
        }
        new ModelBatchInserter().execute(dummies);
    }
}
