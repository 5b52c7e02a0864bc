/*
 * Declares the Selveza database to DBFlow. The constructor registers seven table adapters with the
 * shared holder, and the overrides fix its name, its schema version of 3 and which library
 * features stay off. No migrations are added here, so an upgrade from version 1 or 2 has no steps
 * declared in this class.
 */
package com.raizlabs.android.dbflow.config;

import app.alrito.NotiSelvezaDetectedModelAdapter;
import app.alrito.BlackItemAdapter;
import app.alrito.SelvezaDatabaseConfig;
import app.alrito.DetectedModelAdapter;
import app.alrito.ExRegularItemAdapter;
import app.alrito.ExcludeModelAdapter;
import app.alrito.KeywordRegularItemModelAdapter;
import app.alrito.SelvezaRegularItemAdapter;

/**
 * This is generated code. Please do not modify
 */
public final class SelvezaDatabaseSelvezaDatabase_Database extends DatabaseDefinition {
  public SelvezaDatabaseSelvezaDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new NotiSelvezaDetectedModelAdapter(this), holder);
    addModelAdapter(new BlackItemAdapter(this), holder);
    addModelAdapter(new DetectedModelAdapter(this), holder);
    addModelAdapter(new ExRegularItemAdapter(this), holder);
    addModelAdapter(new ExcludeModelAdapter(this), holder);
    addModelAdapter(new KeywordRegularItemModelAdapter(this), holder);
    addModelAdapter(new SelvezaRegularItemAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    // FlowManager finds this database by SelvezaDatabaseConfig.class.
    return SelvezaDatabaseConfig.class;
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
    return "SelvezaDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // A device holding version 1 or 2 is upgraded to 3 when the file is next opened.
    return 3;
  }
}
