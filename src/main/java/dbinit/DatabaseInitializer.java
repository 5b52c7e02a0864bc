package dbinit;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.InvalidDBConfiguration;

/**
 * Opens each configured database once at start, so that its helper creates, upgrades or restores
 * it before anything reads it.
 */
public final class DatabaseInitializer {
    private DatabaseInitializer() {
    }

    public static void databaseInitialize() {
        for (DatabaseConfig config : FlowManager.getConfig().databaseConfigMap().values()) {
            try {
                FlowManager.getDatabase(config.getDatabaseClass()).getWritableDatabase();
            } catch (InvalidDBConfiguration e) {
                // Registered later by its own module, which opens it then.
            }
        }
    }
}
