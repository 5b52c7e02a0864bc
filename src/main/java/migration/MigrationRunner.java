package migration;

import android.content.Context;

import app.database.AppDatabaseConfig;
import app.log.Logger2;

/**
 * Migration step of the app-management store, run when InstalledAppManager initializes. The store
 * (AppManagementDatabase) is at its first version, so there is nothing older to carry over yet.
 */
public class MigrationRunner {

    public static void migration(Context context) {
        Logger2.d("MigrationRunner", AppDatabaseConfig.NAME + " version " + AppDatabaseConfig.VERSION + ", no migration");
    }
}
