/*
 * Wraps the app's default SharedPreferences with typed getters and setters; each setter opens its
 * own editor and commits it asynchronously with apply().
 */
package com.kakao.ad.app

import android.preference.PreferenceManager

object Prefs {
    /**
     * Resolved when Prefs is first used, so AppContext.context must already be set.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(AppContext.context)

    fun getBoolean(key: String, default: Boolean) = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun getLong(key: String, default: Long) = prefs.getLong(key, default)

    fun getString(key: String, default: String?) = prefs.getString(key, default)

    fun putLong(key: String, value: Long) {
        prefs.edit().apply {
            putLong(key, value)
            apply()
        }
    }

    fun putString(key: String, value: String?) {
        prefs.edit().apply {
            putString(key, value)
            apply()
        }
    }
}
