/*
 * A Room migration that adds the LastComparison table between the two versions given to its
 * constructor.
 */
package app.imagecomparison.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class LastComparisonMigration extends Migration {

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        // The columns match those in the open helper's createAllTables, so a migrated database
        // passes schema validation, and IF NOT EXISTS leaves an existing table untouched.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `LastComparison` (`id` INTEGER NOT NULL, `imageCount` INTEGER NOT NULL, `imageGroup` INTEGER NOT NULL, `date` INTEGER NOT NULL, `fileSize` REAL NOT NULL, PRIMARY KEY(`id`))"
        );
    }

    public LastComparisonMigration(int k, int l) {
        super(
                k, l
        );
    }
}
