package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class FileCleanerGeneratedDatabaseHolder extends DatabaseHolder {
  public FileCleanerGeneratedDatabaseHolder() {
    new FileCleanDataBaseFileCleanDataBase_Database(this);
    new FileCleanStatisticsDataBaseFileCleanStatisticsDataBase_Database(this);
  }
}
