/*
 * Declares the file-cleaner database to DBFlow with two table adapters and constant settings. Its
 * name, FileCleaner, differs from the class name, so the file is named by that string and not by
 * the class.
 */
package com.raizlabs.android.dbflow.config;

import app.filecleaner2.FileCleanerConstants;

import ui.AppLeftOverAdapter;
import ui.JunkDirAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class FileCleanDataBaseFileCleanDataBase_Database extends DatabaseDefinition {
  public FileCleanDataBaseFileCleanDataBase_Database(DatabaseHolder holder) {
    addModelAdapter(new AppLeftOverAdapter(this), holder);
    addModelAdapter(new JunkDirAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return FileCleanerConstants.class;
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
    // Changing this string points the app at a different file and leaves existing data in the old
    // one.
    return "FileCleaner";
  }

  @Override
  public final int getDatabaseVersion() {
    return 1;
  }
}
