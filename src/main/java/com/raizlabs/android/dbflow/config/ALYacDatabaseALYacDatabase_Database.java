/*
 * Describes one DBFlow database to the library. The constructor registers five table adapters with
 * this definition and the shared holder, and the overrides report the database's name, schema
 * version and key class, and which optional library features are off. Every answer after
 * construction is a constant.
 */
package com.raizlabs.android.dbflow.config;

import app.scan.data.AppDatabase;
import app.scan.data.InstallWhiteListEntry_Table;
import app.scan.data.PackBlackListDetailAdapter;
import app.scan.data.ScanMalScanItemAdapter;
import app.scan.data.ScanSubItemAdapter;
import app.scan.data.WhiteListAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class ALYacDatabaseALYacDatabase_Database extends DatabaseDefinition {
  public ALYacDatabaseALYacDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new PackBlackListDetailAdapter(this), holder);
    addModelAdapter(new ScanMalScanItemAdapter(this), holder);
    addModelAdapter(new ScanSubItemAdapter(this), holder);
    addModelAdapter(new WhiteListAdapter(this), holder);
    addModelAdapter(new InstallWhiteListEntry_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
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
    return "ALYacDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // Raising this number makes the open helper run an upgrade on devices that hold an older file.
    return 2;
  }
}
