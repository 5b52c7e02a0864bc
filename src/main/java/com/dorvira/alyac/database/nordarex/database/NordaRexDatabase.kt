/*
 * Provides a process-wide Room database in NordaRex.db holding keyword and history tables, with a
 * keyword type converter. getInstance uses double-checked locking: the volatile field lets threads
 * skip the lock once the instance is published.
 */
package com.dorvira.alyac.database.nordarex.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.block.dao.NordaRexDao
import app.nordarex.NordaRexHistory
import app.nordarex.NordaRexKeyword
import app.keywords.KeywordConverters

@Database(version = 1, entities = [NordaRexKeyword::class, NordaRexHistory::class])
@TypeConverters(KeywordConverters::class)
abstract class NordaRexDatabase : RoomDatabase() {

    abstract fun nordaRexDao(): NordaRexDao

    companion object {
        /**
         * Volatile makes a fully built instance visible to threads that read it without the lock.
         */
        @Volatile
        private var INSTANCE: NordaRexDatabase? = null

        fun getInstance(context: Context): NordaRexDatabase? {
            if (INSTANCE == null)
                synchronized(this) {
                    if (INSTANCE == null)
                        // Fallback destructive migration drops and recreates tables when a version
                        // change has no migration, losing stored rows; main thread queries are
                        // permitted.
                        INSTANCE = Room.databaseBuilder(
                            context.applicationContext,
                            NordaRexDatabase::class.java, "NordaRex.db"
                        )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                }
            // Nullable in its type, yet non-null here unless build threw.
            return INSTANCE
        }
    }
}
