/*
 * Describes the ProcessCleaner database to DBFlow by registering the adapters for its two tables
 * with the shared holder and reporting fixed settings: version 2, with foreign keys, backups and
 * consistency checks all turned off.
 */
package com.raizlabs.android.dbflow.config;

import fa.ProcessCleanDataBase;
import fa.ProcessDataModelAdapter;
import fa.ProcessModelAdapter;

public final class ProcessCleanDataBaseProcessCleanDataBase_Database extends com.raizlabs.android.dbflow.config.DatabaseDefinition {
  public ProcessCleanDataBaseProcessCleanDataBase_Database(
      com.raizlabs.android.dbflow.config.DatabaseHolder holder) {
    // The holder is passed in so that it, as well as this definition, can find these table
    // adapters.
    addModelAdapter(new ProcessModelAdapter(this), holder);
    addModelAdapter(new ProcessDataModelAdapter(this), holder);
  }

  @Override
  public final java.lang.Class<?> getAssociatedDatabaseClassFile() {
    return ProcessCleanDataBase.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final java.lang.String getDatabaseName() {
    return "ProcessCleaner";
  }

  @Override
  public final int getDatabaseVersion() {
    // When a stored copy has a lower version, it is upgraded to this one on open.
    return 2;
  }
}
