/*
 * Declares a Room database at version 1 holding image cache and hidden storage detection entities,
 * exposing one DAO property for each.
 */
package com.dorvira.alyac.database.privacy_image.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.privacy.cache.PrivacyDetectionDao
import app.privacy.cache.VallaVikCacheDao
import privacy.cache.HiddenStorageDetectionEntity
import privacy.cache.ImageCacheEntity

@Database(
    entities = [ImageCacheEntity::class, HiddenStorageDetectionEntity::class],
    version = 1, exportSchema = false
)
abstract class VallaVikDatabase : RoomDatabase() {

    /**
     * Room's generated subclass implements these abstract properties.
     */
    abstract val vallaVikCacheDao: VallaVikCacheDao
    abstract val privacyHiddenStorageDetectionDao: PrivacyDetectionDao
}
