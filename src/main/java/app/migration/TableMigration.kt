package app.migration

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper

/** Moves the rows of one table of the old data.db into a model of a DBFlow database. */
interface TableMigration<S, T> {
    fun getSourceTableName(): String
    fun getTargetDbName(): String
    fun doMigration(source: S, databaseWrapper: DatabaseWrapper): T
}
