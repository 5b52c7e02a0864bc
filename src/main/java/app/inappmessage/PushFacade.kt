/*
 * Wraps the ActionStarter push client in static entry points callable from Java. init starts the
 * client in a coroutine and then uploads a default set of device tags. setDefaultTag and setTag
 * build key/value maps that uploadTags turns into one JSONObject per upload, using keys from
 * DeviceTagKey. The rest forward permission checks, subscription, user id, log level and events to
 * ActionStarter or PostNotificationChecker, with subcribeIfNeed adding guards.
 */
package app.inappmessage

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import app.core2.UserModeManager
import app.messaging.ActionStarter
import app.prefs.AppSettings
import app.prefs.inapp.InAppPurchasePrefs
import com.dorvira.alyac.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notification.PostNotificationChecker
import org.json.JSONException
import org.json.JSONObject

class PushFacade {

    enum class DeviceTagKey(val tagKey: String) {
        TAG_KEY_APP_VERSION_CODE("@device_app_version_code"),
        TAG_KEY_APP_MODE("@device_app_mode"),
        TAG_KEY_AD_PUSH_SUBSCRIPTION("@device_ad_push_subscription"),
        TAG_KEY_LANGUAGE("@device_language"),
        TAG_KEY_PREMIUM_MODE("@device_premium_mode"),
        TAG_KEY_INAPP_AD_ZERO_STATE("inapp_ad_zero_state"),
        TAG_KEY_ALYAC_AD_FREE_STATE("alyac_ad_free_state"),
    }

    companion object {

        @JvmStatic
        fun init(context: Context, requestPermissionOnLaunch: Boolean) {
            // Initialisation and the default tag upload run in order inside the launched
            // coroutine, so setDefaultTag starts only after initWithContext returns; the in-app
            // message handler below is set on the caller's thread without waiting for that
            // coroutine.
            GlobalScope.launch {
                ActionStarter.initWithContext(
                    context,
                    "YOUR_PUSH_APP_ID",
                    requestPermissionOnLaunch,
                )
                ActionStarter.setNotificationIcon(R.drawable.ico_notification_small)

                setDefaultTag(context)
            }
            ActionStarter.setInAppMessageActionHandler(InAppMessageActionHandler())


        }

        @JvmStatic
        fun requestPermissionOnlyIfNeed(context: Context): Boolean {
            return PostNotificationChecker.checkAndShowPostNotificationChecker(context)
        }

        @JvmStatic
        fun setDefaultTag(context: Context) {
            ActionStarter.getDeviceId(context)

            val tagMap = HashMap<String, Any>()

            // Stays 0 when the package lookup throws, which leaves the version tag out of the
            // upload. From API 28 longVersionCode is read; older releases widen the int
            // versionCode, so 42 becomes 42L.
            var versionCode = 0L
            try {
                val packageName: String = context.packageName
                val packageInfo: PackageInfo = context.packageManager.getPackageInfo(packageName, 0)
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                    versionCode = packageInfo.longVersionCode
                else
                    versionCode = packageInfo.versionCode.toLong()
            } catch (e: Exception) {
            }
            if (versionCode > 0) {
                tagMap[DeviceTagKey.TAG_KEY_APP_VERSION_CODE.tagKey] = versionCode
            }

            // These values are sent in their toString form, unlike the version code, which is kept
            // as a Long.
            tagMap[DeviceTagKey.TAG_KEY_AD_PUSH_SUBSCRIPTION.tagKey] = AppSettings.informationNoticeConsent.toString()
            tagMap[DeviceTagKey.TAG_KEY_APP_MODE.tagKey] = "ReleaseApp"
            tagMap[DeviceTagKey.TAG_KEY_PREMIUM_MODE.tagKey] = AppSettings.b2bLicenseEnable.toString()
            tagMap[DeviceTagKey.TAG_KEY_LANGUAGE.tagKey] = UserModeManager.INSTANCE.getLanguageCountry()

            tagMap[DeviceTagKey.TAG_KEY_INAPP_AD_ZERO_STATE.tagKey] = InAppPurchasePrefs.inAppAdFreePurchase.toString()
            tagMap[DeviceTagKey.TAG_KEY_ALYAC_AD_FREE_STATE.tagKey] = InAppPurchasePrefs.adFreeAlyacPurchase.toString()


            uploadTags(context, tagMap)
        }

        /**
         * Uploads a one-entry map, so only this key is updated; a null value is passed on and sent
         * as JSON null.
         */
        @JvmStatic
        fun <T> setTag(context: Context, tag : DeviceTagKey, value : Any?) {
            tag.tagKey?.let {
                val map = HashMap<String, Any?>()
                map[it] = value
                uploadTags(context, map)
            }

        }

        /**
         * Builds one JSONObject from the whole map and sends it in a single setTags call; a null
         * map sends nothing, and if any put throws JSONException the loop stops and setTags is
         * skipped for the whole batch.
         */
        private fun uploadTags(context: Context, tagMap : Map<String, Any?>?) {
            if (tagMap != null) {
                try {
                    val tags = JSONObject()
                    for (key in tagMap.keys) {
                        // Null is swapped for JSONObject.NULL because JSONObject.put with null
                        // removes the key instead of sending it.
                        tags.put(key, tagMap[key] ?: JSONObject.NULL)
                        tagMap[key].toString()
                    }
                    ActionStarter.setTags(context, tags)

                } catch (e: JSONException) {
                }
            }

        }

        @JvmStatic
        fun subcribeIfNeed(context: Context) {
            // Subscribes only when notification permission is held and the device is not yet
            // subscribed, so later calls do nothing; the completion callback is empty.
            if (PostNotificationChecker.hasPermission(context)) {
                if (!ActionStarter.isSubscribed(context)) {
                    ActionStarter.subscribe(context, true) {}
                }
            }
        }

        @JvmStatic
        fun setUserId(context: Context, userId: String?) {
            ActionStarter.setUserId(context, userId)
        }

        @JvmStatic
        fun setLogLevel(level: Int) {
            ActionStarter.setLogLevel(level)
        }

        @JvmStatic
        fun setEvent(context: Context, type : String, jsonObject : JSONObject?) {
            ActionStarter.trackEvent(context, type, jsonObject)
        }
    }
}
