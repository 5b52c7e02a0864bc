// Stand-in for DBFlow 4, which Maven Central doesn't serve: opens a database, creates its tables from the adapters and runs its migrations.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class FlowSQLiteOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    private final DatabaseDefinition databaseDefinition;
    private final DatabaseHelperListener listener;
    private DatabaseWrapper wrapper;

    public FlowSQLiteOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        super(FlowManager.getContext(), databaseDefinition.getDatabaseFileName(), null, databaseDefinition.getDatabaseVersion());
        this.databaseDefinition = databaseDefinition;
        this.listener = listener;
    }

    /** Copies a database of the same file name from the assets when none exists yet. */
    @Override
    public void performRestoreFromBackup() {
        File dbFile = FlowManager.getContext().getDatabasePath(databaseDefinition.getDatabaseFileName());
        if (dbFile.exists()) {
            return;
        }
        try (InputStream in = FlowManager.getContext().getAssets().open(databaseDefinition.getDatabaseFileName())) {
            dbFile.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(dbFile)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (java.io.IOException noPrepackagedDatabase) {
            // No file in the assets: the tables are created on first open.
        }
    }

    @Override
    public synchronized DatabaseWrapper getDatabase() {
        SQLiteDatabase database = getWritableDatabase();
        if (wrapper == null || wrapper.getDatabase() != database) {
            wrapper = new DatabaseWrapper(database);
        }
        return wrapper;
    }

    @Override
    public synchronized void closeDB() {
        close();
        wrapper = null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(databaseDefinition.isForeignKeysSupported());
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseWrapper database = new DatabaseWrapper(db);
        createTables(database);
        if (listener != null) {
            listener.onCreate(database);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseWrapper database = new DatabaseWrapper(db);
        createTables(database);
        for (Map.Entry<Integer, List<Migration>> entry : databaseDefinition.getMigrations().entrySet()) {
            int version = entry.getKey();
            if (version > oldVersion && version <= newVersion) {
                for (Migration migration : entry.getValue()) {
                    migration.onPreMigrate();
                    migration.migrate(database);
                    migration.onPostMigrate();
                }
            }
        }
        if (listener != null) {
            listener.onUpgrade(database, oldVersion, newVersion);
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        if (listener != null) {
            listener.onOpen(new DatabaseWrapper(db));
        }
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : databaseDefinition.getModelAdapters()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }
}
