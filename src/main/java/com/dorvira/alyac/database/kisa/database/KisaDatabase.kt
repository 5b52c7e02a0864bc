/*
 * Opens the Room database file KisaStatistics.db at schema version 3, holding the statistic, event
 * and summary entities, and exposes them through KisaStatisticDao. getInstance builds it once from
 * the application context. It registers migrations from 1 to 2 and from 2 to 3, so an older file
 * is upgraded step by step instead of failing to open.
 */
package com.dorvira.alyac.database.kisa.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.KisaStatisticDao
import migration.KisaMigration1To2
import migration.KisaMigration2To3
import entity.KisaEventEntity
import entity.KisaStatisticEntity
import entity.KisaSummaryEntity

@Database(entities = [KisaStatisticEntity::class, KisaEventEntity::class, KisaSummaryEntity::class], version = 3)
internal abstract class KisaDatabase : RoomDatabase() {

    abstract fun KisaStatisticDAO(): KisaStatisticDao

    companion object {

        private var instance: KisaDatabase? = null
        private val migration1To2 = KisaMigration1To2(1, 2)
        private val migration2To3 = KisaMigration2To3(2, 3)

        /**
         * The return type is nullable, but instance is assigned before returning, so the result is
         * non-null unless the build throws.
         */
        @Synchronized
        fun getInstance(context: Context): KisaDatabase? {
            if (instance == null) {
                synchronized(KisaDatabase::class) {
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        KisaDatabase::class.java,
                        "KisaStatistics.db"
                    ).addMigrations(migration1To2, migration2To3)
                        .build()
                }
            }
            return instance
        }
    }
}
