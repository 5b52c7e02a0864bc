/*
 * Describes one DBFlow database to the library: its name, schema version 1 and three model
 * adapters, with foreign keys, consistency checks and backups all switched off.
 */
package com.raizlabs.android.dbflow.config;

import kd.GreenPharmacyDatabase;
import ld.GreenPharmacyModelAdapterB;
import ld.GreenPharmacyModelAdapterD;
import ld.GreenPharmacyModelAdapterF;

/**
 * Generated DBFlow definition of the database declared in the {@link GreenPharmacyDatabase} class with
 * name: GreenPharmacyDatabase, version: 1
 */
public final class GreenPharmacyDatabaseGreenPharmacyDatabase_Database extends DatabaseDefinition {
  /**
   * Each adapter receives this definition and is registered both here and in the shared holder.
   */
  public GreenPharmacyDatabaseGreenPharmacyDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new GreenPharmacyModelAdapterB(this), holder);
    addModelAdapter(new GreenPharmacyModelAdapterD(this), holder);
    addModelAdapter(new GreenPharmacyModelAdapterF(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return GreenPharmacyDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    return "GreenPharmacyDatabase";
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final int getDatabaseVersion() {
    // Schema version for SQLite; raising it makes an installed lower-version database go through
    // upgrade.
    return 1;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }
}
