/*
 * Keeps one Room database instance per process, stored in a file named valreLix.db with a single
 * entity table and one DAO. getInstance builds it on the first call and returns the same object
 * afterwards.
 */
package com.dorvira.alyac.database.memory_saver.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ExcludeAppDao
import cydaro.ValreLixExclude

@Database(entities = [ValreLixExclude::class], version = 1, exportSchema = false)
abstract class ValreLixDatabase : RoomDatabase() {

    abstract fun valreLixDao(): ExcludeAppDao

    companion object {
        private var instance: ValreLixDatabase? = null

        fun getInstance(context: Context): ValreLixDatabase {
            // The whole body holds the companion's lock, so the inner block re-enters that same
            // monitor and its check always matches the outer one.
            synchronized(this) {
                if (instance == null)
                    synchronized(this) {
                        if (instance == null)
                            instance =
                                Room.databaseBuilder(context.applicationContext, ValreLixDatabase::class.java, "valreLix.db")
                                        .build()
                    }
                return instance!!
            }
        }
    }
}
