/*
 * Room database at version 1 storing NotificationItem rows, with ShoppingConverters mapping column
 * types Room cannot store directly, and handed out as one lazily built shared instance.
 */
package com.dorvira.alyac.database.shopping.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.storage.ShoppingAlarmDao
import shoppingconverter.ShoppingConverters
import notification.model.NotificationItem

@Database(entities = [NotificationItem::class], version = 1, exportSchema = false)
@TypeConverters(ShoppingConverters::class)
abstract class ShoppingDatabase : RoomDatabase() {
    abstract fun ShoppingDao(): ShoppingAlarmDao

    companion object {
        @JvmField
        var instance: ShoppingDatabase? = null

        @Synchronized
        fun getInstance(context: Context): ShoppingDatabase? {
            if (instance == null) {
                synchronized(ShoppingDatabase::class) {
                    // Default builder settings register no migrations and make Room reject queries
                    // on the main thread, unlike the QuaneVia database.
                    instance = Room.databaseBuilder(
                        context.applicationContext,
                        ShoppingDatabase::class.java, "ShoppingDB"
                    )
                        .build()
                }
            }
            return instance
        }
    }
}
