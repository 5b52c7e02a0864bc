/*
 * Declares the security database to DBFlow with one table adapter, named SecurityDatabase at
 * version 1 and found by SecurityDbConfig.
 */
package com.raizlabs.android.dbflow.config;

import antivirus.exclusion.ExcludeItemAdapter;
import antivirus.exclusion.SecurityDbConfig;

/**
 * This is generated code. Please do not modify
 */
public final class SecurityDatabaseSecurityDatabase_Database extends DatabaseDefinition {
  public SecurityDatabaseSecurityDatabase_Database(DatabaseHolder holder) {
    // The adapter receives the holder as well as this definition, and is then registered into that
    // same holder.
    addModelAdapter(new ExcludeItemAdapter(holder, this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return SecurityDbConfig.class;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    // False means no integrity check runs when the file is opened.
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "SecurityDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
