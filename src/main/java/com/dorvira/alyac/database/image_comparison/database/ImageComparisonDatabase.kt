/*
 * Defines a Room database at schema version 2 with two entity tables, a date type converter, and
 * one DAO property. The companion exposes the migration from version 1 to 2 for whoever builds
 * this database.
 */
package com.dorvira.alyac.database.image_comparison.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import app.cylator.db.HashDao
import app.imagecomparison.db.LastComparisonMigration
import app.imagecompare3.HashImageComparisonEntity
import app.imagecompare3.LastComparison
import converter.DateConverter

@Database(
        entities = [HashImageComparisonEntity::class, LastComparison::class],
        version = 2,
        exportSchema = false,
)
/**
 * Registering the converter here applies it to every entity and DAO in this database.
 */
@TypeConverters(
        DateConverter::class,
)
abstract class ImageComparisonDatabase : RoomDatabase() {

    /**
     * Room's generated subclass supplies this DAO.
     */
    abstract val imageComparisonDao: HashDao

    /**
     * Without a registered migration, opening a version 1 file fails.
     */
    companion object {
        /**
         * Migration from version 1 to version2
         */
        val MIGRATION_1_2: Migration = LastComparisonMigration(1, 2)
    }
}
