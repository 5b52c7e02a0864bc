/*
 * Describes the FileCleaner database to DBFlow by registering its table and record model adapters
 * with the holder. It reports schema version 1 and file-based storage, with foreign keys,
 * consistency checks and backup all turned off.
 */
package com.raizlabs.android.dbflow.config;

import app.main.core.optimizer.cleaner.file.scan.database.FileCleanerDatabase;
import app.main.core.optimizer.cleaner.file.scan.database.adapter.FileCleanerTableAdapter;
import app.main.core.optimizer.cleaner.file.scan.database.adapter.FileCleanerRecordAdapter;

public final class FileCleanDataBaseFileCleaner_Database extends DatabaseDefinition {
  public FileCleanDataBaseFileCleaner_Database(DatabaseHolder holder) {
    addModelAdapter(new FileCleanerTableAdapter(this), holder);
    addModelAdapter(new FileCleanerRecordAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return FileCleanerDatabase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // The library compares this version with the stored database to decide whether to upgrade, so
    // a schema change needs this number raised.
    return 1;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "FileCleaner";
  }
}
