/*
 * Describes the ProcessCleaner database to DBFlow by registering its table and record model
 * adapters with the holder. The database is file-based at schema version 2, with foreign keys,
 * consistency checks and backup turned off.
 */
package com.raizlabs.android.dbflow.config;

import app.main.core.optimizer.cleaner.process.database.ProcessCleanerTableAdapter;
import app.main.core.optimizer.cleaner.process.database.ProcessCleanerDatabase;
import app.main.core.optimizer.cleaner.process.database.ProcessCleanerRecordAdapter;

public final class ProcessCleanDataBaseProcessCleaner_Database extends DatabaseDefinition {
  public ProcessCleanDataBaseProcessCleaner_Database(DatabaseHolder holder) {
    addModelAdapter(new ProcessCleanerTableAdapter(this), holder);
    addModelAdapter(new ProcessCleanerRecordAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ProcessCleanerDatabase.class;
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
    // At version 2, an existing version 1 file on the device goes through the library's upgrade
    // path when it is opened.
    return 2;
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
    return "ProcessCleaner";
  }
}
