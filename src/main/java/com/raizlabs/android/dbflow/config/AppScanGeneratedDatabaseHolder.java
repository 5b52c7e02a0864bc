package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class AppScanGeneratedDatabaseHolder extends DatabaseHolder {
  public AppScanGeneratedDatabaseHolder() {
    new ALYacDatabaseALYacDatabase_Database(this);
  }
}
