/*
 * Declares the spam database to DBFlow with two table adapters. It is found by SpamDatabase.class
 * and stored under the name Spam at version 1, with all optional checks off.
 */
package com.raizlabs.android.dbflow.config;

import app.spam2.SpamBlackListItemAdapter;
import app.spam2.SpamBlockedHistoryAdapter;
import app.spam2.SpamDatabase;

/**
 * This is generated code. Please do not modify
 */
public final class SpamDataBaseSpamDataBase_Database extends DatabaseDefinition {
  public SpamDataBaseSpamDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new SpamBlackListItemAdapter(this), holder);
    addModelAdapter(new SpamBlockedHistoryAdapter(this), holder);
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
  public final boolean backupEnabled() {
    // False means DBFlow keeps no backup copy of this file to restore from.
    return false;
  }

  @Override
  public final String getDatabaseName() {
    return "Spam";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
