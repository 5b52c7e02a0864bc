/*
 * Declares a statistics database to DBFlow with a single table adapter. It is identified by
 * StatisticsDatabaseConstants and opened at version 1, with foreign keys, consistency checks and
 * backups all off.
 */
package com.raizlabs.android.dbflow.config;

import app.filecleaner2.StatisticsDatabaseConstants;

import ui.StatisticsRecordTable;

/**
 * This is generated code. Please do not modify
 */
public final class FileCleanStatisticsDataBaseFileCleanStatisticsDataBase_Database extends DatabaseDefinition {
  public FileCleanStatisticsDataBaseFileCleanStatisticsDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new StatisticsRecordTable(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return StatisticsDatabaseConstants.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    // With this false, DBFlow does not turn on SQLite foreign key enforcement when it opens the
    // file.
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "FileCleanStatisticsDataBase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
