/*
 * Builds and checks the on-disk schema for two Room tables: keyword rules, with a unique keyword,
 * and a history of received notifications with three lookup indices. Room calls these hooks while
 * it opens the database. On first creation it creates the tables and then notifies the callbacks.
 * On a destructive migration it drops the tables and then notifies them. On every open it attaches
 * the database before running open callbacks. Validation rebuilds the expected schema in memory
 * and compares it with what SQLite reports, so DDL edits here must be mirrored in
 * onValidateSchema.
 */
package app.keywords;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dorvira.alyac.database.nordarex.database.NordaRexDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Room delegate that creates, drops and validates the NordaRexKeyword and NordaRexHistory
 * tables.
 */
public final class NordaRexOpenHelper extends RoomOpenHelper.Delegate {
    /**
     * Room-generated database whose callback list is notified from each lifecycle hook, and whose
     * handle and invalidation tracker are set up on open.
     */
    public final NordaRexDatabase_Impl database;

    public NordaRexOpenHelper(NordaRexDatabase_Impl database) {
        // Schema version 1; raising it without a matching migration sends Room to dropAllTables or
        // to a failure, depending on its builder settings.
        super(1);
        this.database = database;
    }

        /**
         * Runs only when the file has no schema yet, so every statement uses IF NOT EXISTS and can
         * be safely repeated.
         */
        @Override
        public void createAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NordaRexKeyword` (`keyword` TEXT NOT NULL, `checkTitle` INTEGER NOT NULL, `checkMessage` INTEGER NOT NULL, `registeredTime` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            // Unique index means inserting a keyword that is already stored violates the
            // constraint, so two rows can never share the same keyword text.
            supportSQLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_NordaRexKeyword_keyword` ON `NordaRexKeyword` (`keyword`)");
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `NordaRexHistory` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `title` TEXT NOT NULL, `contents` TEXT NOT NULL, `subText` TEXT NOT NULL, `conversationTitle` TEXT NOT NULL, `receivedTime` INTEGER NOT NULL, `titleKeywords` TEXT NOT NULL, `messageKeywords` TEXT NOT NULL, `readYN` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_NordaRexHistory_receivedTime` ON `NordaRexHistory` (`receivedTime`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_NordaRexHistory_packageName_receivedTime_id` ON `NordaRexHistory` (`packageName`, `receivedTime`, `id`)");
            supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_NordaRexHistory_packageName_readYN` ON `NordaRexHistory` (`packageName`, `readYN`)");
            // Room's own bookkeeping table holds the schema identity hash that it checks on later
            // opens.
            supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table, however
            // often this runs.
            supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e84bd8fdcec728ee2fa4e2a5383c0153')");
        }

        /**
         * Used when Room discards the schema instead of migrating; all stored keywords and history
         * are lost.
         */
        @Override
        public void dropAllTables(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // Dropping a table also drops its indices, so none are dropped one by one;
            // room_master_table is left alone.
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NordaRexKeyword`");
            supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `NordaRexHistory`");
            // Callbacks learn of the wipe only after both tables are gone, and a null list just
            // skips notification.
            List callbacks = database.getCallbacks();
            if (callbacks != null) {
                Iterator iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(supportSQLiteDatabase);
                }
            }
        }

        /**
         * Runs after createAllTables on a fresh file, so callbacks may seed rows into the new
         * tables.
         */
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            List callbacks = database.getCallbacks();
            if (callbacks != null) {
                Iterator iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback) iterator.next()).onCreate(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onOpen(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The handle is stored and invalidation tracking is initialised before any open
            // callback runs, so those callbacks see a fully attached database.
            this.database.setDatabase(supportSQLiteDatabase);
            this.database.initInvalidationTracker(supportSQLiteDatabase);
            List callbacks = database.getCallbacks();
            if (callbacks != null) {
                Iterator iterator = callbacks.iterator();
                while (iterator.hasNext()) {
                    ((RoomDatabase.Callback) iterator.next()).onOpen(supportSQLiteDatabase);
                }
            }
        }

        @Override
        public void onPostMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        /**
         * Generic pre-migration step; no table here uses full-text search.
         */
        @Override
        public void onPreMigrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
        }

        @Override
        @NonNull
        public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
            // The expected schema is rebuilt here and compared with what is on disk. The first
            // table that differs fails validation, with both descriptions in the message;
            // NordaRexHistory is checked only if NordaRexKeyword matches.
            HashMap<String, TableInfo.Column> keywordColumns = new HashMap<>(5);
            // Each column is NOT NULL with no default and no primary-key position, matching the
            // DDL above.
            keywordColumns.put("keyword", new TableInfo.Column("keyword", "TEXT", true, 0, null, 1));
            keywordColumns.put("checkTitle", new TableInfo.Column("checkTitle", "INTEGER", true, 0, null, 1));
            keywordColumns.put("checkMessage", new TableInfo.Column("checkMessage", "INTEGER", true, 0, null, 1));
            keywordColumns.put("registeredTime", new TableInfo.Column("registeredTime", "INTEGER", true, 0, null, 1));
            // Primary-key position 1 marks id as the sole key column, matching INTEGER PRIMARY KEY
            // AUTOINCREMENT.
            keywordColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet<TableInfo.ForeignKey> keywordForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> keywordIndices = new HashSet<>(1);
            // Must match the unique index name, flag, column and ASC order created in
            // createAllTables, or validation fails.
            keywordIndices.add(new TableInfo.Index("index_NordaRexKeyword_keyword", true, Arrays.asList(new String[]{"keyword"}), Arrays.asList(new String[]{"ASC"})));
            TableInfo expectedKeyword = new TableInfo("NordaRexKeyword", keywordColumns, keywordForeignKeys, keywordIndices);
            // Reads the live columns, foreign keys and indices from SQLite; a missing table yields
            // an empty description that will not match.
            TableInfo existingKeyword = TableInfo.read(supportSQLiteDatabase, "NordaRexKeyword");
            if (!expectedKeyword.equals(existingKeyword)) {
                return new RoomOpenHelper.ValidationResult(false, "NordaRexKeyword(com.dorvira.alyac.database.nordarex.entity.NordaRexKeyword).\n Expected:\n" + expectedKeyword + "\n Found:\n" + existingKeyword);
            }
            HashMap<String, TableInfo.Column> historyColumns = new HashMap<>(11);
            historyColumns.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
            historyColumns.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, 1));
            historyColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
            historyColumns.put("contents", new TableInfo.Column("contents", "TEXT", true, 0, null, 1));
            historyColumns.put("subText", new TableInfo.Column("subText", "TEXT", true, 0, null, 1));
            historyColumns.put("conversationTitle", new TableInfo.Column("conversationTitle", "TEXT", true, 0, null, 1));
            historyColumns.put("receivedTime", new TableInfo.Column("receivedTime", "INTEGER", true, 0, null, 1));
            historyColumns.put("titleKeywords", new TableInfo.Column("titleKeywords", "TEXT", true, 0, null, 1));
            historyColumns.put("messageKeywords", new TableInfo.Column("messageKeywords", "TEXT", true, 0, null, 1));
            historyColumns.put("readYN", new TableInfo.Column("readYN", "INTEGER", true, 0, null, 1));
            // Same key rule as the keyword table: id is the single autoincrement key.
            historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            HashSet<TableInfo.ForeignKey> historyForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> historyIndices = new HashSet<>(3);
            historyIndices.add(new TableInfo.Index("index_NordaRexHistory_receivedTime", false, Arrays.asList(new String[]{"receivedTime"}), Arrays.asList(new String[]{"ASC"})));
            // Column order matters: packageName, receivedTime, id here must match the index
            // definition exactly, so listing the columns in a different order fails validation.
            historyIndices.add(new TableInfo.Index("index_NordaRexHistory_packageName_receivedTime_id", false, Arrays.asList(new String[]{"packageName", "receivedTime", "id"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
            historyIndices.add(new TableInfo.Index("index_NordaRexHistory_packageName_readYN", false, Arrays.asList(new String[]{"packageName", "readYN"}), Arrays.asList(new String[]{"ASC", "ASC"})));
            TableInfo expectedHistory = new TableInfo("NordaRexHistory", historyColumns, historyForeignKeys, historyIndices);
            TableInfo existingHistory = TableInfo.read(supportSQLiteDatabase, "NordaRexHistory");
            // Reached only after NordaRexKeyword matched, so success here means both tables match.
            if (expectedHistory.equals(existingHistory)) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
            return new RoomOpenHelper.ValidationResult(false, "NordaRexHistory(com.dorvira.alyac.database.nordarex.entity.NordaRexHistory).\n Expected:\n" + expectedHistory + "\n Found:\n" + existingHistory);
        }
}
