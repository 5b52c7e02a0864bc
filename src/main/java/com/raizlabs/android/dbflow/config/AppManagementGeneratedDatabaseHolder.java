package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class AppManagementGeneratedDatabaseHolder extends DatabaseHolder {
  public AppManagementGeneratedDatabaseHolder() {
    new AppManagementDatabaseAppManagementDatabase_Database(this);
  }
}
