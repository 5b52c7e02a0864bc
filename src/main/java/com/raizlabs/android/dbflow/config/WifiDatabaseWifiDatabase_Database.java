/*
 * Declares the Wi-Fi database to DBFlow with a single table adapter, found by WifiDatabaseInfo and
 * named WifiDatabase at version 1.
 */
package com.raizlabs.android.dbflow.config;

import app.wifi2.FavoriteWifiModelAdapter;
import app.wifi2.WifiDatabaseInfo;

/**
 * This is generated code. Please do not modify
 */
public final class WifiDatabaseWifiDatabase_Database extends DatabaseDefinition {
  public WifiDatabaseWifiDatabase_Database(DatabaseHolder holder) {
    // The adapter gets this definition, so its table is tied to this database when the holder maps
    // it.
    addModelAdapter(new FavoriteWifiModelAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return WifiDatabaseInfo.class;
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
    return "WifiDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
