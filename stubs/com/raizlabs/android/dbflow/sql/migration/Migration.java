// Stand-in for DBFlow 4, which Maven Central doesn't serve: one step of a schema upgrade, run when the upgrade crosses its version.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {
    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
