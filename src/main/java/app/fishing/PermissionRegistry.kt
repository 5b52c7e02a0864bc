package app.fishing

import app.core2.AppConfig
import com.google.gson.Gson

/**
 * The permissions the fishing-app events report, each with its short code and protection level
 * (0 normal, 1 dangerous, 2 signature), from the remote config's fishing_app_permission_list.
 */
object PermissionRegistry {
    const val mediaProjectionCode = UnknownAppScanner.PERMISSION_MEDIA_PROJECTION
    const val accessibilityServiceCode = UnknownAppScanner.PERMISSION_ACCESSIBILITY_SERVICE
    const val deviceAdminCode = UnknownAppScanner.PERMISSION_DEVICE_ADMIN

    /** The list holds one entry a permission for every target SDK; an unreadable list is empty. */
    fun getPermissionList(targetSdk: Int): List<PermissionData> {
        return try {
            val json = AppConfig.draleNoPermissionList
            if (json.isEmpty()) emptyList()
            else Gson().fromJson(json, Array<PermissionData>::class.java)?.filterNotNull() ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }
}
