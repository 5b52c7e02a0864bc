/*
 * Stores device and user token pairs, each an access and a refresh token, in an encrypted
 * preferences file named secure_prefs. Every call reopens that file with a newly built AES256-GCM
 * master key, so the object holds no state of its own. Saves write both tokens of a pair in one
 * edit, getters return null for a missing key, and clearTokens removes every entry in the file.
 */
package app.prefs.base

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object TokenStore {

    private fun openEncryptedPrefs(context: Context): EncryptedSharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // Key names use deterministic AES256-SIV, so a lookup by the same name still finds its
        // entry.
        return EncryptedSharedPreferences.create(
            context,
            "secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        ) as EncryptedSharedPreferences
    }

    // --- Device Tokens ---
    fun saveDeviceTokens(context: Context, accessToken: String, refreshToken: String) {
        val editor = openEncryptedPrefs(context).edit()
        editor.putString("device_access_token", accessToken)
        editor.putString("device_refresh_token", refreshToken)
        // apply() writes to disk asynchronously and reports no failure to the caller.
        editor.apply()
    }

    fun getDeviceAccessToken(context: Context): String? =
        openEncryptedPrefs(context).getString("device_access_token", null)

    fun getDeviceRefreshToken(context: Context): String? =
        openEncryptedPrefs(context).getString("device_refresh_token", null)

    // --- User Tokens ---
    fun saveUserTokens(context: Context, accessToken: String, refreshToken: String) {
        val editor = openEncryptedPrefs(context).edit()
        editor.putString("user_access_token", accessToken)
        editor.putString("user_refresh_token", refreshToken)
        editor.apply()
    }

    fun getUserAccessToken(context: Context): String? =
        openEncryptedPrefs(context).getString("user_access_token", null)

    fun getUserRefreshToken(context: Context): String? =
        openEncryptedPrefs(context).getString("user_refresh_token", null)

    // --- Utils ---
    fun clearTokens(context: Context) {
        // commit() blocks until the clear is written, unlike the saves.
        openEncryptedPrefs(context).edit().clear().commit()
    }
}
