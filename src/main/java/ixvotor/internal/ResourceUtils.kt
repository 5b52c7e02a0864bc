/*
 * Reads a boolean from the manifest's application meta-data and looks up a color resource by name,
 * falling back instead of throwing.
 */
package ixvotor.internal

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.messaging.PushLogger.error

internal object ResourceUtils {
    internal fun getManifestMetaBoolean(context: Context, name: String, defaultValue: Boolean = false): Boolean {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData

            // A missing bundle gives defaultValue, but a present bundle without the key gives
            // Bundle's false.
            return bundle?.getBoolean(name) ?: defaultValue
        } catch (e: Exception) {
            error("application info not found, $e")
        }

        return defaultValue
    }

    internal fun getResourceColor(context: Context, name: String): Int? {
        context.resources.getIdentifier(name, "color", context.packageName)
            .takeIf {
                // getIdentifier returns 0 for an unknown name, which maps to null.
                it != 0
            }?.let {
                return ContextCompat.getColor(context, it)
            }

        return null
    }
}
