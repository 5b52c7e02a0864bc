package com.raizlabs.android.dbflow.config;

/**
 * This is generated code. Please do not modify
 */
public final class SelvezaGeneratedDatabaseHolder extends DatabaseHolder {
  public SelvezaGeneratedDatabaseHolder() {
    new SelvezaDatabaseSelvezaDatabase_Database(this);
  }
}
