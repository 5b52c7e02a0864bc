/*
 * Room database implementation for KisaDatabase, covering three tables: kisaStatistic, detectedLog
 * and kisaStatisticsHistory. Room calls createOpenHelper and createInvalidationTracker to get the
 * SQLite helper and the change tracker. clearAllTables deletes every row, checkpoints the
 * write-ahead log and then vacuums. The single KisaStatisticDao is created on first request and
 * reused after that.
 */
package com.dorvira.alyac.database.kisa.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import hh.KisaStatisticDao;
import hh.KisaStatisticDaoImpl;

import ih.KisaDatabaseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class KisaDatabase_Impl extends KisaDatabase {
  public volatile KisaStatisticDaoImpl kisaStatisticDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper wraps KisaDatabaseCallback and becomes the SQLite open callback, so creating
    // and opening the database both go through it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new KisaDatabaseCallback(this), "d5b0daa11b6c4ecd9144544a324bb94f", "5b040a18d47241fe5d8fe3136b548f9e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The empty shadow-table and view maps mean only the three named base tables are observed for
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "kisaStatistic","detectedLog","kisaStatisticsHistory");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `kisaStatistic`");
      _db.execSQL("DELETE FROM `detectedLog`");
      _db.execSQL("DELETE FROM `kisaStatisticsHistory`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends so the log is flushed into the main file
      // before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside an open transaction, so it is skipped while an outer transaction is
      // still active.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO interface to the converter classes its implementation reports as required.
    _typeConvertersMap.put(KisaStatisticDao.class, KisaStatisticDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because no auto-migration specs are declared.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public KisaStatisticDao KisaStatisticDAO() {
    // Double-checked locking on the volatile field: the first caller builds the DAO under the
    // lock, and later callers return it without locking.
    if (kisaStatisticDao != null) {
      return kisaStatisticDao;
    } else {
      synchronized(this) {
        if(kisaStatisticDao == null) {
          kisaStatisticDao = new KisaStatisticDaoImpl(this);
        }
        return kisaStatisticDao;
      }
    }
  }
}
