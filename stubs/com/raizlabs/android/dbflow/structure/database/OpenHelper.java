// Stand-in for DBFlow 4, which Maven Central doesn't serve: the helper that opens one database file.
package com.raizlabs.android.dbflow.structure.database;

public interface OpenHelper {
    void performRestoreFromBackup();

    DatabaseWrapper getDatabase();

    void closeDB();
}
