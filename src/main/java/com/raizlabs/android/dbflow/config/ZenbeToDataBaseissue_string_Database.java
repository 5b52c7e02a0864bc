/*
 * Describes the issue_string database to DBFlow with a single model adapter, IssueStringAdapter.
 * It is stored on disk at schema version 3, with foreign keys, consistency checks and backup
 * turned off.
 */
package com.raizlabs.android.dbflow.config;

import app.main.core.ui.text.database.IssueStringDatabase;
import app.main.core.ui.text.database.IssueStringAdapter;

public final class ZenbeToDataBaseissue_string_Database extends DatabaseDefinition {
  public ZenbeToDataBaseissue_string_Database(DatabaseHolder holder) {
    addModelAdapter(new IssueStringAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return IssueStringDatabase.class;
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
    // At version 3, stored files at versions 1 or 2 are brought up to date through the library's
    // upgrade path.
    return 3;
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
    return "issue_string";
  }
}
