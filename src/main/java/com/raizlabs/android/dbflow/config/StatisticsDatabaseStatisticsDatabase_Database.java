/*
 * Declares the statistics database to DBFlow. Five table adapters are registered with the shared
 * holder, and one migration is attached for schema version 4 while the current version is 5.
 */
package com.raizlabs.android.dbflow.config;

import statisticsdb.StatisticsDatabase;

import app.statistics2.AppStatisticsModelAdapter;
import app.statistics2.EventLogModelAdapter;
import app.statistics2.EngineConfigModel;
import app.statistics2.SelvezaStatisticAdapter;
import app.statistics2.UrlStatisticAdapter;
import app.statistics2.VirusDetectedCleanAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class StatisticsDatabaseStatisticsDatabase_Database extends DatabaseDefinition {
  public StatisticsDatabaseStatisticsDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new AppStatisticsModelAdapter(this), holder);
    addModelAdapter(new EventLogModelAdapter(this), holder);
    addModelAdapter(new SelvezaStatisticAdapter(this), holder);
    addModelAdapter(new UrlStatisticAdapter(this), holder);
    addModelAdapter(new VirusDetectedCleanAdapter(this), holder);
    // The migration keyed 4 runs only when upgrading from a stored version below 4. For example, a
    // file at version 3 opened as version 5 runs it, while a file already at 4 skips it. It is
    // built with EngineConfigModel.class as its target.
    addMigration(4, new StatisticsDatabase.StatisticsMigration(EngineConfigModel.class));
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return StatisticsDatabase.class;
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
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "StatisticsDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 5;
  }
}
