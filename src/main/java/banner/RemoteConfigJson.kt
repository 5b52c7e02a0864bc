package banner

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import com.google.gson.Gson

/**
 * One JSON object that Remote Config holds under [key], read as [type]. Null when the value is
 * empty or doesn't parse, and when Remote Config is not initialised yet.
 */
fun <T> remoteConfigJson(key: String, type: Class<T>): T? {
    return try {
        RemoteConfigManager.mFirbaseRemoteConfig.getString(key).takeIf { it.isNotEmpty() }
            ?.let { Gson().fromJson(it, type) }
    } catch (e: Exception) {
        Logger2.exception(e)
        null
    }
}
