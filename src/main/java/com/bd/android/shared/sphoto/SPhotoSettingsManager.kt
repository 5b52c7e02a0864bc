package com.bd.android.shared.sphoto

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.bd.android.shared.NotInitializedException
import com.google.gson.Gson
import org.json.JSONObject
import java.io.File
import java.util.LinkedList

/**
 * SPhotoSettingsManager
 * Handles SnapPhoto-specific settings, manages enabled states for different screens
 * (AppLock vs AntiTheft Device) and provides access to captured SnapPhoto data.
 */
class SPhotoSettingsManager private constructor(
    private val context: Context,
    private val connectSource: JSONObject?
) {

    /**
     * Every instance opens this same preferences file, so a re-created instance sees the values an
     * earlier one wrote.
     */
    private var mPrefs: SharedPreferences = context.getSharedPreferences("BDAntitheftSDK_PREFERENCES", Context.MODE_PRIVATE)

    companion object {
        private var INSTANCE: SPhotoSettingsManager? = null
        private var SOURCE: JSONObject? = null

        private val lock = Any()

        // The stored key has no screen suffix, unlike the device key; renaming the string would
        // orphan already saved AppLock flags.
        private const val PREF_SNAP_PHOTO_ENABLED_APPLOCK = "PREF_SNAP_PHOTO_ENABLED"
        private const val PREF_SNAP_PHOTO_ENABLED_DEVICE = "PREF_SNAP_PHOTO_ENABLED_DEVICE"
        private const val PREF_SNAP_PHOTO_ITEMS_APPLOCK = "PREF_SNAP_PHOTO_ITEMS_APPLOCK"
        private const val PREF_SNAP_PHOTO_ITEMS_DEVICE = "PREF_SNAP_PHOTO_ITEMS_DEVICE"
        private const val PREF_SNAP_PHOTO_UPLOAD_CENTRAL = "PREF_SNAP_PHOTO_UPLOAD_CENTRAL"
        private const val PREF_SNAP_PHOTO_NEW_EVENT = "PREF_SNAP_PHOTO_NEW_EVENT"
        private const val PREF_SNAP_PHOTO_FOCUS_EVENT = "PREF_SNAP_PHOTO_FOCUS_EVENT"
        private const val PREF_UNLOCK_FAILED_ATTEMPTS_SPM = "PREF_UNLOCK_SPM_FAILED_ATTEMPTS"

        /**
         * Initialize the singleton instance
         * @param context Application context
         * @return SPhotoSettingsManager instance
         */
        @JvmStatic
        fun initialize(context: Context, connectSource: JSONObject?): SPhotoSettingsManager {
            // Each call builds a new instance and replaces the previous one; callers still holding
            // the old instance keep working on the same preferences file.
            return synchronized(lock) {
                val instance = SPhotoSettingsManager(context, connectSource)
                INSTANCE = instance
                SOURCE = connectSource
                instance
            }
        }

        /**
         * Get the singleton instance
         * @return SPhotoSettingsManager instance
         * @throws NotInitializedException if not initialized
         */
        @JvmStatic
        fun getInstance(): SPhotoSettingsManager {
            return synchronized(lock) {
                // Throws until initialize has run at least once.
                INSTANCE ?: throw NotInitializedException(
                    "Snap Photo Settings Manager not initialized. Make sure you called initialize() first."
                )
            }
        }

        /**
         * Get the connect source
         * @return JSONObject source
         */
        @JvmStatic
        fun getSource(): JSONObject? {
            // Null until initialize runs, or when it was given a null source.
            return SOURCE
        }
    }

    /**
     * Check if SnapPhoto is enabled for specific screen
     * @param screen APPLOCK or ANTITHEFT
     * @return true if enabled for the specified screen
     */
    @Synchronized
    fun getSPhotoEnabled(screen: SPhotoManager.Screen): Boolean {
        // A screen whose flag was never written reads as disabled.
        return when (screen) {
            SPhotoManager.Screen.APPLOCK -> mPrefs.getBoolean(PREF_SNAP_PHOTO_ENABLED_APPLOCK, false)
            SPhotoManager.Screen.ANTITHEFT -> mPrefs.getBoolean(PREF_SNAP_PHOTO_ENABLED_DEVICE, false)
        }
    }

    /**
     * Set SnapPhoto enabled state for specific screen
     * @param enabled Enable or disable SnapPhoto
     * @param screen APPLOCK or ANTITHEFT
     */
    @Synchronized
    fun setSPhotoEnabled(screen: SPhotoManager.Screen, enabled: Boolean) {
        when (screen) {
            SPhotoManager.Screen.APPLOCK -> {
                mPrefs.edit().putBoolean(PREF_SNAP_PHOTO_ENABLED_APPLOCK, enabled).apply()
            }
            SPhotoManager.Screen.ANTITHEFT -> {
                mPrefs.edit().putBoolean(PREF_SNAP_PHOTO_ENABLED_DEVICE, enabled).apply()
            }
        }
    }

    /**
     * Set SnapPhoto enabled state for both screens
     * @param enabled Enable or disable SnapPhoto
     */
    @Synchronized
    fun setSPhotoEnabled(enabled: Boolean) {
        // These are two separate edits, one for each screen key.
        setSPhotoEnabled(SPhotoManager.Screen.APPLOCK, enabled)
        setSPhotoEnabled(SPhotoManager.Screen.ANTITHEFT, enabled)
    }

    /**
     * Initialize default AppLock SnapPhoto state based on configuration
     * @param isConfigured Whether AppLock is configured
     */
    @Synchronized
    fun setDefaultSPhotoAppsState(isConfigured: Boolean) {
        // This writes only when no AppLock value exists, so a value stored earlier, even false, is
        // never replaced by this default.
        if (!mPrefs.contains(PREF_SNAP_PHOTO_ENABLED_APPLOCK)) {
            if (isConfigured) {
                setSPhotoEnabled(SPhotoManager.Screen.APPLOCK, true)
            } else {
                setSPhotoEnabled(SPhotoManager.Screen.APPLOCK, false)
            }
        }
    }

    /**
     * Get stored SnapPhoto items for specific screen
     * @param screen APPLOCK or ANTITHEFT
     * @return List of SPhotoData
     */
    @Synchronized
    fun getSPhotoItems(screen: SPhotoManager.Screen): LinkedList<SPhotoData> {
        val items = when (screen) {
            SPhotoManager.Screen.APPLOCK -> mPrefs.getString(PREF_SNAP_PHOTO_ITEMS_APPLOCK, "")
            SPhotoManager.Screen.ANTITHEFT -> mPrefs.getString(PREF_SNAP_PHOTO_ITEMS_DEVICE, "")
        }

        val gson = Gson()
        // Gson yields null for the empty string returned when nothing is stored, which becomes an
        // empty list. The list is freshly parsed, so changing it persists nothing until
        // saveSPhotoItems is called.
        val list = gson.fromJson<LinkedList<SPhotoData>>(items, SPhotoManager.SPHOTO_ITEMS_TYPE) ?: return LinkedList()

        return list
    }

    /**
     * Delete old SnapPhoto items
     */
    @Synchronized
    fun deleteOldSPhotoItems(filesDir: File?) {
        var needsCleanup = false

        // delete old items
        if (mPrefs.contains("PREF_SNAP_PHOTO_ITEMS")) {
            mPrefs.edit().remove("PREF_SNAP_PHOTO_ITEMS").apply()
            needsCleanup = true
        }

        for (screen in SPhotoManager.Screen.values()) {
            val items = getSPhotoItems(screen)
            var updated = false

            val iterator = items.iterator()
            while (iterator.hasNext()) {
                val data = iterator.next()

                // delete invalid items
                if (data.fileName == null || data.time <= 0) {
                    iterator.remove()
                    needsCleanup = true
                    updated = true
                }
            }

            // The list is written back only if something was removed.
            if (updated) {
                saveSPhotoItems(screen, items)
            }
        }

        // delete all old files from internal storage
        if (needsCleanup && filesDir != null) {
            filesDir.listFiles()?.forEach { file ->
                file.delete()
            }
        }
    }

    /**
     * Save SnapPhoto items for specific screen
     * @param screen APPLOCK or ANTITHEFT
     * @param photos List of SPhotoData to save
     */
    @Synchronized
    fun saveSPhotoItems(screen: SPhotoManager.Screen, photos: LinkedList<SPhotoData>) {
        val gson = Gson()
        val json = gson.toJson(photos, SPhotoManager.SPHOTO_ITEMS_TYPE)

        when (screen) {
            SPhotoManager.Screen.APPLOCK -> {
                mPrefs.edit().putString(PREF_SNAP_PHOTO_ITEMS_APPLOCK, json).apply()
            }
            SPhotoManager.Screen.ANTITHEFT -> {
                mPrefs.edit().putString(PREF_SNAP_PHOTO_ITEMS_DEVICE, json).apply()
            }
        }
    }

    /**
     * Turn off notification flags for existing items
     * @param screen APPLOCK or ANTITHEFT
     * @param appName Name of the app (null or empty for all items)
     */
    @Synchronized
    fun updateShowNotificationSPhotoItems(screen: SPhotoManager.Screen, appName: String?) {
        val json = when (screen) {
            SPhotoManager.Screen.APPLOCK -> {
                mPrefs.getString(PREF_SNAP_PHOTO_ITEMS_APPLOCK, "")
            }
            SPhotoManager.Screen.ANTITHEFT -> {
                mPrefs.getString(PREF_SNAP_PHOTO_ITEMS_DEVICE, "")
            }
        }

        val gson = Gson()
        // If nothing is stored, it returns without writing anything.
        val items = gson.fromJson<LinkedList<SPhotoData>>(json, SPhotoManager.SPHOTO_ITEMS_TYPE)
            ?: return

        // For ANTITHEFT, appName is ignored and every item is cleared.
        if (screen == SPhotoManager.Screen.ANTITHEFT) {
            // For ANTITHEFT screen, update all items
            for (item in items) {
                item.showNotification = false
            }
        } else {
            // For APPLOCK screen, update items for specific app
            for (item in items) {
                // A null or empty appName matches every item. TextUtils.equals also treats two
                // nulls as equal.
                if (TextUtils.equals(appName, item.appName) || TextUtils.isEmpty(appName)) {
                    item.showNotification = false
                }
            }
        }

        // The list is rewritten even when no flag changed.
        saveSPhotoItems(screen, items)
    }

    /**
     * Update SnapPhoto upload enabled status
     * @param enabled Enable or disable uploads to the central console
     */
    @Synchronized
    fun setSPhotoUploadEnabled(enabled: Boolean) {
        mPrefs.edit().putBoolean(PREF_SNAP_PHOTO_UPLOAD_CENTRAL, enabled).apply()
    }

    /**
     * Get SnapPhoto upload enabled status
     * @return true if uploads to the central console are enabled
     */
    @Synchronized
    fun getSPhotoUploadEnabled(): Boolean {
        return mPrefs.getBoolean(PREF_SNAP_PHOTO_UPLOAD_CENTRAL, false)
    }

    /**
     * Set SnapPhoto new event flag
     * @param newEvent Whether there's a new event to report
     */
    @Synchronized
    fun setSPhotoNewEvent(newEvent: Boolean) {
        mPrefs.edit().putBoolean(PREF_SNAP_PHOTO_NEW_EVENT, newEvent).apply()
    }

    /**
     * Get SnapPhoto new event flag
     * @return true if there was a new event
     */
    @Synchronized
    fun getSPhotoNewEvent(): Boolean {
        return mPrefs.getBoolean(PREF_SNAP_PHOTO_NEW_EVENT, false)
    }

    /**
     * Set SnapPhoto focus event flag
     * @param newEvent Whether the focus event was triggered
     */
    @Synchronized
    fun setSPhotoFocusEvent(newEvent: Boolean) {
        mPrefs.edit().putBoolean(PREF_SNAP_PHOTO_FOCUS_EVENT, newEvent).apply()
    }

    /**
     * Get SnapPhoto focus event flag
     * @return true if there was a focus event
     */
    @Synchronized
    fun getSPhotoFocusEvent(): Boolean {
        return mPrefs.getBoolean(PREF_SNAP_PHOTO_FOCUS_EVENT, false)
    }

    /**
     * Check if SnapPhoto settings exist for specific screen
     * @param screen APPLOCK or ANTITHEFT
     * @return true if settings exist for specified screen
     */
    fun containsSPhotoSetting(screen: SPhotoManager.Screen): Boolean {
        // This reports whether a value was ever stored, which getSPhotoEnabled cannot tell apart
        // from a stored false.
        return when (screen) {
            SPhotoManager.Screen.APPLOCK -> mPrefs.contains(PREF_SNAP_PHOTO_ENABLED_APPLOCK)
            SPhotoManager.Screen.ANTITHEFT -> mPrefs.contains(PREF_SNAP_PHOTO_ENABLED_DEVICE)
        }
    }


    /**
     * Reset failed unlock attempts for the SPhoto Manager
     */
    fun resetUnlockFailedAttemptsSPManager() {
        // Zero is written explicitly, so the key exists afterward.
        mPrefs.edit().putInt(PREF_UNLOCK_FAILED_ATTEMPTS_SPM, 0).apply()
    }

    /**
     * Increment failed unlock attempts
     */
    fun incrementFailedAttemptsSPManager() {
        // A missing key counts as 0, so the first call stores 1; with 2 stored, the next call
        // stores 3.
        val attempts = getUnlockFailedAttemptsSPManager()
        mPrefs.edit()
            .putInt(PREF_UNLOCK_FAILED_ATTEMPTS_SPM, attempts + 1)
            .apply()
    }

    /**
     * Get failed unlock attempts
     * @return Number of failed attempts
     */
    fun getUnlockFailedAttemptsSPManager(): Int {
        return mPrefs.getInt(PREF_UNLOCK_FAILED_ATTEMPTS_SPM, 0)
    }

    /**
     * Clear all stored preferences
     */
    fun dispose() {
        synchronized(lock) {
            // Clears every key in the file, not only those named here. INSTANCE stays set, so
            // getInstance still returns this object, which then reads defaults.
            mPrefs.edit().clear().apply()
        }
    }

}
