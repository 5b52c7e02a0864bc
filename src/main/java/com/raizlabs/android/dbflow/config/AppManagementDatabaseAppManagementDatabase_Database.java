/*
 * Declares the app-management database to DBFlow. The constructor registers six table adapters and
 * one query adapter with the shared holder, and the overrides return constants for the name, the
 * version, the key class and the disabled features.
 */
package com.raizlabs.android.dbflow.config;

import app.database.AppDatabaseConfig;
import app.database.BaseAppInfoModelAdapter;
import app.database.CrawledAppModelAdapter;
import app.database.InstalledAppInfoAdapter;
import app.database.LocalInfoAdapter;
import app.database.PackageInfoAdapter;
import app.database.ServerInfoModelAdapter;
import app.database.UninstalledAppAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class AppManagementDatabaseAppManagementDatabase_Database extends DatabaseDefinition {
  public AppManagementDatabaseAppManagementDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new BaseAppInfoModelAdapter(this), holder);
    addModelAdapter(new CrawledAppModelAdapter(this), holder);
    addModelAdapter(new LocalInfoAdapter(this), holder);
    addModelAdapter(new PackageInfoAdapter(this), holder);
    addModelAdapter(new ServerInfoModelAdapter(this), holder);
    addModelAdapter(new UninstalledAppAdapter(this), holder);
    // Registered as a query model rather than a table, so it maps query results and gets no table
    // of its own.
    addQueryModelAdapter(new InstalledAppInfoAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // Lookups by this class resolve to this database.
    return AppDatabaseConfig.class;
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
    return "AppManagementDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // Version 1, and the constructor adds no migrations.
    return 1;
  }
}
