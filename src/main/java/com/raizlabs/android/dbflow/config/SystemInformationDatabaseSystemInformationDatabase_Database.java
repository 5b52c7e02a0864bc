/*
 * Declares the system-information database to DBFlow, registering event and antivirus scan
 * adapters with the shared holder. The overrides report constant settings: the name
 * SystemInformationDatabase, version 3, and foreign keys, consistency checks and backups disabled.
 * It is found by SysInfoDatabase.class.
 */
package com.raizlabs.android.dbflow.config;

import app.events.ActableItemEventTable;
import app.events.AppEvaluationHistoryTable;
import app.events.BatteryEventTable;
import app.events.NotificationEventAdapter;
import app.events.PackageEventAdapter;
import app.events.ScreenOnOffEventAdapter;
import app.events.WifiEventAdapter;
import app.events.GlobalHistoryAdapter;

import antivirus.scan.AntiVirusOnAccessScanItemModelAdapter;
import antivirus.scan.DetectedItemModelAdapter;
import antivirus.scan.ScanItemModelAdapter;

import sysinfo.db.SysInfoDatabase;


/**
 * This is generated code. Please do not modify
 */
public final class SystemInformationDatabaseSystemInformationDatabase_Database extends DatabaseDefinition {
  /**
   * Registers eleven table adapters with the holder.
   */
  public SystemInformationDatabaseSystemInformationDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new ActableItemEventTable(this), holder);
    // This adapter and those for detected items, scan items and package events take the holder as
    // well as this definition, and are then registered into that same holder.
    addModelAdapter(new AntiVirusOnAccessScanItemModelAdapter(holder, this), holder);
    addModelAdapter(new DetectedItemModelAdapter(holder, this), holder);
    addModelAdapter(new ScanItemModelAdapter(holder, this), holder);
    addModelAdapter(new AppEvaluationHistoryTable(this), holder);
    addModelAdapter(new BatteryEventTable(this), holder);
    addModelAdapter(new GlobalHistoryAdapter(this), holder);
    addModelAdapter(new NotificationEventAdapter(this), holder);
    addModelAdapter(new PackageEventAdapter(holder, this), holder);
    addModelAdapter(new ScreenOnOffEventAdapter(this), holder);
    addModelAdapter(new WifiEventAdapter(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return SysInfoDatabase.class;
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
    return "SystemInformationDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    // At version 3, with no migrations added here, an older file is upgraded without any steps
    // declared in this class.
    return 3;
  }
}
