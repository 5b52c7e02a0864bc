/*
 * Collects device facts for the SDK: dp and pixel conversion, screen size and density, locale,
 * connection type and cellular generation, last known location, carrier name, dark mode, and
 * emulator and root signs. Everything sits on one stateless object, exposed to Java as statics
 * through @JvmStatic and @JvmField. Most getters take a nullable Context and return null or
 * ConnectionType.UNKNOWN when the context or a system service is missing, and several also catch
 * failures. getNetworkType asks getConnectionType for the transport first and calls
 * getCellularNetworkType only when that transport is cellular.
 */
package com.naver.gfpsdk.internal.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.ConnectivityManager.TYPE_ETHERNET
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.net.ConnectivityManager.TYPE_WIMAX
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IDEN
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import android.telephony.TelephonyManager.NETWORK_TYPE_UNKNOWN
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.annotation.Keep
import ads.mediation2.ThemeMode as GfpTheme
import com.naver.gfpsdk.internal.GfpLogger
import paths.PathUtils
import java.io.File
import java.util.Locale

@Keep
object DeviceUtils {
    /**
     * Every cellular value shares the label "CELLULAR" and UNKNOWN has a null label, so only code
     * tells 2G, 3G and 4G apart.
     */
    enum class ConnectionType(val code: Int, val label: String?) {
        UNKNOWN(0, null),
        ETHERNET(1, "ETHERNET"),
        WIFI(2, "WIFI"),
        CELLULAR_UNKNOWN(3, "CELLULAR"),
        CELLULAR_2G(4, "CELLULAR"),
        CELLULAR_3G(5, "CELLULAR"),
        CELLULAR_4G(6, "CELLULAR"),
    }

    private val LOG_TAG = DeviceUtils::class.java.simpleName

    private const val ROOT_CHECKING_BINARY_NAME = "su"
    /**
     * Each directory ends in a slash and is joined with ROOT_CHECKING_BINARY_NAME by
     * isRootAvailable.
     */
    private val PLACES = arrayOf(
        "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
        "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"
    )

    @JvmStatic
    fun canHandleIntent(context: Context, intent: Intent): Boolean {
        // Any Throwable from the package query also yields false, so false means either no
        // matching activity or a failed lookup.
        return try {
            context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()
        } catch (error: Throwable) {
            false
        }
    }

    /**
     * toInt truncates toward zero with no rounding, e.g. 10.5 dp at density 1.5 gives 15.75 and
     * then 15 px.
     */
    @JvmStatic
    fun dpToPixels(context: Context, dp: Float): Int = dpToPixelsAsFloat(context, dp).toInt()
    @JvmStatic
    fun dpToPixels(context: Context, dp: Int): Int = dpToPixels(context, dp.toFloat())
    /**
     * COMPLEX_UNIT_DIP scales dp by the display density, e.g. 16 dp at density 2.0 gives 32.0 px.
     */
    @JvmStatic
    fun dpToPixelsAsFloat(context: Context, dp: Float) =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            getDisplayMetrics(context)
        )

    const val OS_NAME = "Android"
    /**
     * Read once when the object is first initialized, not on each access.
     */
    @JvmField
    val OS_VERSION: String = Build.VERSION.RELEASE
    @JvmField
    val MANUFACTURER: String = Build.MANUFACTURER
    @JvmField
    val MODEL: String = Build.MODEL

    /**
     * Evaluated once at initialization; its checks are close to isEmulator() but not the same:
     * isEmulator() also matches a PRODUCT starting with "sdk" and any model containing "Android
     * SDK built for".
     */
    @JvmField
    val IS_EMULATOR: Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith(
            "unknown"
        ) || MODEL.contains("google_sdk") || MODEL.contains(
            "Emulator"
        ) || MODEL.contains("Android SDK built for x86") || MANUFACTURER.contains(
            "Genymotion"
        ) || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk" == Build.PRODUCT

    @JvmStatic
    fun getConnectionType(context: Context?): ConnectionType {
        // A null context or a missing connectivity service returns UNKNOWN before any network API
        // is touched.
        val connectivityManager = getConnectivityManager(context) ?: return ConnectionType.UNKNOWN
        return runCatching {
            // Below API 23 this uses the NetworkInfo type; WiMAX is reported as WIFI, and mobile
            // is only CELLULAR_UNKNOWN, because the generation is worked out later by
            // getCellularNetworkType.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                connectivityManager.activeNetworkInfo?.let { info ->
                    when (info.type) {
                        TYPE_MOBILE -> ConnectionType.CELLULAR_UNKNOWN
                        TYPE_WIFI, TYPE_WIMAX -> ConnectionType.WIFI
                        TYPE_ETHERNET -> ConnectionType.ETHERNET
                        else -> ConnectionType.UNKNOWN
                    }
                }
            } else {
                connectivityManager.activeNetwork?.let {
                    connectivityManager.getNetworkCapabilities(it)?.let { nc ->
                        when {
                            // Order matters: a network that reports both Wi-Fi and cellular
                            // transports comes out as WIFI.
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.CELLULAR_UNKNOWN
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ConnectionType.ETHERNET
                            else -> ConnectionType.UNKNOWN
                        }
                    }
                }
            }
        }.getOrElse { e ->
            GfpLogger.w(LOG_TAG, "Failed to retrieve network type. $e")
            // A thrown error is logged and becomes UNKNOWN; the trailing elvis covers the null
            // from having no active network, NetworkInfo or capabilities.
            ConnectionType.UNKNOWN
        } ?: ConnectionType.UNKNOWN
    }

    @JvmStatic
    fun getCountry(context: Context?): String? {
        return getLocale(context)?.country
    }

    @JvmStatic
    fun getDisplayMetricsDensity(context: Context?): Float? {
        return getNullableDisplayMetrics(context)?.density
    }

    @JvmStatic
    fun getLanguage(context: Context?): String? {
        return getLocale(context)?.language
    }

    @JvmStatic
    fun getLocale(context: Context?): Locale? {
        return context?.let {
            val configuration = getResources(it).configuration
            // The explicit return inside let leaves getLocale directly; on API 24+ the first entry
            // of the locale list is used, and older versions use the single configuration locale.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.locales[0]
            } else {
                configuration.locale
            }
        }
    }

    @JvmStatic
    fun getLocation(context: Context?): Location? {
        // Without location permission the method returns null without touching LocationManager.
        if (Validate.hasLocationPermission(context)) {
            runCatching {
                val locationManager =
                    context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return null
                // GPS wins over the network provider, and the network provider is tried only when
                // GPS is disabled, not when GPS is enabled but has no cached fix; only the last
                // known fix is read, which can be null.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                }
            }.onFailure { e ->
                GfpLogger.w(LOG_TAG, "Failed to retrieve location. $e")
            }
        }
        // Reached when permission is missing, neither provider is enabled, or a call threw.
        return null
    }

    @JvmStatic
    fun getNetworkCarrierName(context: Context?): String? {
        return getTelephonyManager(context)?.networkOperatorName
    }

    @JvmStatic
    fun getNetworkType(context: Context?): ConnectionType {
        // Example: Wi-Fi comes back as WIFI unchanged, while CELLULAR_UNKNOWN is refined into
        // CELLULAR_2G, 3G or 4G, or stays CELLULAR_UNKNOWN.
        return when (val networkType = getConnectionType(context)) {
            ConnectionType.CELLULAR_UNKNOWN -> {
                return getCellularNetworkType(context)
            }

            else -> networkType
        }
    }

    @JvmStatic
    fun getScreenHeight(context: Context?): Int? {
        context ?: return null
        val heightInPixels = getScreenHeightInPixels(context) ?: return null
        // Converted through pixelsToDp, which rounds, e.g. 2340 px at density 2.625 gives 891.43 +
        // 0.5, then 891 dp.
        return pixelsToDp(context, heightInPixels.toFloat())
    }

    @JvmStatic
    fun getScreenHeightInPixels(context: Context?): Int? {
        return getNullableDisplayMetrics(context)?.heightPixels
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int? {
        context ?: return null
        val widthInPixels = getScreenWidthInPixels(context) ?: return null
        // Same path as getScreenHeight, e.g. 1080 px at density 2.625 gives 411.43 + 0.5, then 411
        // dp.
        return pixelsToDp(context, widthInPixels.toFloat())
    }

    @JvmStatic
    fun getScreenWidthInPixels(context: Context?): Int? {
        return getNullableDisplayMetrics(context)?.widthPixels
    }

    // True on an emulator build: generic or SDK fingerprints, models and products.
    @JvmStatic
    fun isEmulator(): Boolean {
        // Unlike IS_EMULATOR, this reads the Build fields anew on each call.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") ||
            Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
            Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) ||
            Build.PRODUCT == "google_sdk" || Build.PRODUCT.startsWith("sdk")
    }

    // Looks for an su binary in the well-known places and on the PATH.
    @JvmStatic
    fun isRootAvailable(): Boolean {
        // The fixed directories are probed first, and the first existing su file ends the search
        // with true.
        for (place in PLACES) {
            if (hasFile(PathUtils.join(place, ROOT_CHECKING_BINARY_NAME))) {
                return true
            }
        }

        // Then each PATH entry is probed; blank entries are skipped, and only existence is tested,
        // not whether the file can run.
        val paths = getSystemPath()
        if (paths.isNotEmpty()) {
            for (path in paths) {
                if (!path.isNullOrBlank() && hasFile(PathUtils.join(path, "/$ROOT_CHECKING_BINARY_NAME"))) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun pixelsToDp(context: Context, pixels: Float): Int =
        pixelsToDpAsFloat(context, pixels).toInt()

    /**
     * The added 0.5 makes the toInt in pixelsToDp round positive values to the nearest dp, so this
     * float result is itself half a dp above the plain quotient.
     */
    @JvmStatic
    fun pixelsToDpAsFloat(context: Context, pixels: Float) =
        pixels / getDisplayMetrics(context).density + 0.5f


    @JvmStatic
    fun isDarkMode(context: Context?, theme: GfpTheme = GfpTheme.LIGHT): Boolean {
        // LIGHT and DARK ignore the context; SYSTEM masks uiMode with UI_MODE_NIGHT_MASK and
        // compares it with UI_MODE_NIGHT_YES, so a null context or configuration gives false.
        return when (theme) {
            GfpTheme.LIGHT -> false
            GfpTheme.DARK -> true
            GfpTheme.SYSTEM -> {
                (context?.resources?.configuration?.uiMode?.and(android.content.res.Configuration.UI_MODE_NIGHT_MASK)) ==
                        android.content.res.Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    internal fun getCellularNetworkType(context: Context?): ConnectionType {
        // On API 24+ with phone-state permission or carrier privileges, the TelephonyManager data
        // network type is read; otherwise only pre-API-29 devices fall back to the NetworkInfo
        // subtype, and API 29+ without either right gets null.
        val subtype: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            (Validate.hasReadPhonePermission(context) || getTelephonyManager(context)?.hasCarrierPrivileges() == true)
        ) {
            getTelephonyManager(context)?.dataNetworkType
        } else {
            getConnectivityManager(context)?.let {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    @Suppress("DEPRECATION")
                    it.activeNetworkInfo?.subtype
                } else null
            }
        }

        // A null subtype and any code not listed here end as CELLULAR_UNKNOWN.
        return when (subtype) {
            NETWORK_TYPE_EVDO_0, NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_HSDPA, NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA, NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD, NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_UMTS, NETWORK_TYPE_TD_SCDMA -> ConnectionType.CELLULAR_3G

            NETWORK_TYPE_LTE, NETWORK_TYPE_IWLAN -> ConnectionType.CELLULAR_4G
            NETWORK_TYPE_1xRTT, NETWORK_TYPE_CDMA,
            NETWORK_TYPE_EDGE, NETWORK_TYPE_GPRS,
            NETWORK_TYPE_IDEN, NETWORK_TYPE_GSM -> ConnectionType.CELLULAR_2G

            NETWORK_TYPE_UNKNOWN, NETWORK_TYPE_NR -> ConnectionType.CELLULAR_UNKNOWN
            else -> ConnectionType.CELLULAR_UNKNOWN
        }
    }

    internal fun getConnectivityManager(context: Context?): ConnectivityManager? {
        // as? gives null rather than throwing when the service is absent or of another type.
        return context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    }

    /**
     * The non-null variants serve the conversion functions, which require a Context; the nullable
     * ones serve the getters that accept null.
     */
    internal fun getDisplayMetrics(context: Context): DisplayMetrics {
        return getResources(context).displayMetrics
    }

    internal fun getNullableDisplayMetrics(context: Context?): DisplayMetrics? {
        return getNullableResources(context)?.displayMetrics
    }

    internal fun getNullableResources(context: Context?): Resources? {
        return context?.resources
    }

    internal fun getResources(context: Context): Resources {
        return context.resources
    }

    private fun getSystemPath(): List<String> {
        // Any exception while reading or splitting PATH gives an empty list, so the PATH probe is
        // skipped.
        return try {
            val systemPath = System.getenv("PATH")
            StringUtils.split(systemPath, ":")
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    internal fun getTelephonyManager(context: Context?): TelephonyManager? {
        return context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
    }

    private fun hasFile(path: String): Boolean {
        return try {
            // An exception while checking the path, such as a denied access, counts as no file.
            File(path).exists()
        } catch (e: Exception) {
            false
        }
    }
}
