/*
 * Declares a database to DBFlow with a single table adapter, found by ZenbeToInfo and opened at
 * version 3 with foreign keys, consistency checks and backups off.
 */
package com.raizlabs.android.dbflow.config;

import app.zenbeto.ZenbeToInfo;
import app.zenbeto.ZenbeToModelAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class ZenbeToDataBaseZenbeToDataBase_Database extends DatabaseDefinition {
  public ZenbeToDataBaseZenbeToDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new ZenbeToModelAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return ZenbeToInfo.class;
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
    // The file name comes from this string rather than from the class name, so changing it moves
    // the app to a new, empty file.
    return "issue_string";
  }

  @Override
  public final int getDatabaseVersion() {
    return 3;
  }
}
