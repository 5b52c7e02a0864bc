/*
 * Adds a subText text column to pushHistoryInfo. SQLite requires a non-null default when adding a
 * NOT NULL column, so existing rows receive an empty string.
 */
package push;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class AddSubTextMigration extends Migration {
    public AddSubTextMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
    
    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
        supportSQLiteDatabase.execSQL("ALTER TABLE pushHistoryInfo ADD COLUMN subText TEXT NOT NULL DEFAULT ''");
    }
}
