package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class WifiGeneratedDatabaseHolder extends DatabaseHolder {
  public WifiGeneratedDatabaseHolder() {
    new WifiDatabaseWifiDatabase_Database(this);
  }
}
