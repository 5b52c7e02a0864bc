package app.migration

import com.dorvira.alyac.database.AYBigTableDB
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction

/** Reads every row of the migration's source table in data.db and migrates it inside the target database's transaction. */
class MigrationTransaction(
    private val migrator: DatabaseMigrator,
    private val migration: TableMigration<*, *>
) : ITransaction {
    override fun execute(databaseWrapper: DatabaseWrapper) {
        @Suppress("UNCHECKED_CAST")
        val typed = migration as TableMigration<Any, Any>
        val rows = AYBigTableDB(migrator.mContext).getTable(migration.getSourceTableName()).getData()
        for (row in rows) {
            typed.doMigration(row, databaseWrapper)
        }
    }
}
