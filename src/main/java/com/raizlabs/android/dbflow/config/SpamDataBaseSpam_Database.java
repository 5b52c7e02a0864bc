/*
 * Describes the Spam database to DBFlow by registering SpamAdapter and SpamRecordAdapter with the
 * holder. It is stored on disk at schema version 1, with foreign keys, consistency checks and
 * backup turned off.
 */
package com.raizlabs.android.dbflow.config;

import app.main.core.spam.database.SpamAdapter;
import app.main.core.spam.database.SpamRecordAdapter;
import app.main.core.spam.database.SpamDatabase;

public final class SpamDataBaseSpam_Database extends DatabaseDefinition {
  public SpamDataBaseSpam_Database(DatabaseHolder holder) {
    addModelAdapter(new SpamAdapter(this), holder);
    addModelAdapter(new SpamRecordAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return SpamDatabase.class;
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
  public final int getDatabaseVersion() {
    return 1;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final String getDatabaseName() {
    // The library identifies the database by this name, so changing it points the app at a
    // different database.
    return "Spam";
  }
}
