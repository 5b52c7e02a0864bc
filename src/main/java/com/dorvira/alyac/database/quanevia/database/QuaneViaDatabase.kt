/*
 * Room database at schema version 3 holding QuaneViaHistory rows, handed out as one lazily built
 * shared instance. Upgrades from version 1 or 2 run the two companion migrations in order; any
 * version gap they cannot cover drops and recreates the tables.
 */
package com.dorvira.alyac.database.quanevia.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.notification4.QuaneViaHistory
import app.pushhistory.db.QuaneViaDao
import push.AddSubTextMigration
import push.RebuildPushHistoryMigration

@Database(entities = [QuaneViaHistory::class], version = 3)
abstract class QuaneViaDatabase : RoomDatabase() {
    abstract fun quaneViaDao(): QuaneViaDao

    companion object {
        @JvmField
        var instance: QuaneViaDatabase? = null

        @Synchronized
        fun getInstance(context: Context): QuaneViaDatabase? {
            if (instance == null) {
                synchronized(QuaneViaDatabase::class) {
                    // The application context keeps the cached instance from holding an Activity,
                    // and main-thread queries are allowed.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        QuaneViaDatabase::class.java, "QuaneViaHistory.db"
                    )
                        .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                }
            }
            return instance
        }

        val MIGRATION_1_2: Migration = AddSubTextMigration(1, 2)
        val MIGRATION_2_3: Migration = RebuildPushHistoryMigration(2, 3)
    }
}
