package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class AppGeneratedDatabaseHolder extends DatabaseHolder {
  public AppGeneratedDatabaseHolder() {
    new SpamDataBaseSpamDataBase_Database(this);
    new SelvezaDatabaseSelvezaDatabase_Database(this);
    new SecurityDatabaseSecurityDatabase_Database(this);
    new SystemInformationDatabaseSystemInformationDatabase_Database(this);
    new AppManagementDatabaseAppManagementDatabase_Database(this);
    new FileCleanDataBaseFileCleanDataBase_Database(this);
    new FileCleanStatisticsDataBaseFileCleanStatisticsDataBase_Database(this);
    new WifiDatabaseWifiDatabase_Database(this);
    new ZenbeToDataBaseZenbeToDataBase_Database(this);
  }
}
