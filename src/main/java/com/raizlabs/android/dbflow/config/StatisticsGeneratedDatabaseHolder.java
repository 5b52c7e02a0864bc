package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class StatisticsGeneratedDatabaseHolder extends DatabaseHolder {
  public StatisticsGeneratedDatabaseHolder() {
    new StatisticsDatabaseStatisticsDatabase_Database(this);
  }
}
