/*
 * Removes the subText column by rebuilding pushHistoryInfo: create a new table, copy the rows,
 * drop the old table, rename the new one, then restore the indexes. The copied subText values fill
 * conversationTitle.
 */
package push;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class RebuildPushHistoryMigration extends Migration {
    public RebuildPushHistoryMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
    
    @Override
    public void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        Intrinsics.checkNotNullParameter(supportSQLiteDatabase, "db");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `pushHistoryInfo_new` (`packageName` TEXT NOT NULL,"
                + " `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `contents` TEXT NOT NULL, `receivedTime` INTEGER NOT NULL,"
                + " `readYN` INTEGER NOT NULL, `conversationTitle` TEXT NOT NULL, `notiID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Columns pair by position, so subText lands in conversationTitle. The old table must
        // already have subText, as AddSubTextMigration adds it, and notiID is copied so existing
        // ids are kept.
        supportSQLiteDatabase.execSQL("INSERT INTO `pushHistoryInfo_new` (`packageName`, `appName`, `title`, `contents`, `receivedTime`, "
                + "`readYN`, `conversationTitle`, `notiID`) SELECT `packageName`, `appName`, `title`, `contents`, `receivedTime`, `readYN`, `subText`, `notiID` FROM `pushHistoryInfo`");
        supportSQLiteDatabase.execSQL("DROP TABLE `pushHistoryInfo`");
        supportSQLiteDatabase.execSQL("ALTER TABLE `pushHistoryInfo_new` RENAME TO `pushHistoryInfo`");
        // Dropping the old table also dropped its indexes, so all three are re-created on the
        // renamed table; they must match onValidateSchema.
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_packageName_receivedTime` ON `pushHistoryInfo` (`packageName`, `receivedTime`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_packageName_readYN` ON `pushHistoryInfo` (`packageName`, `readYN`)");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_pushHistoryInfo_readYN` ON `pushHistoryInfo` (`readYN`)");
    }
}
