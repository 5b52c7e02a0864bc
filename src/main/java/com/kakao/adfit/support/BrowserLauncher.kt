/*
 * Decides when a URL should leave the app for an external browser, and keeps the SDK preference
 * store. An http URL is redirected when the app targets API 26 or later and cleartext traffic to
 * its host is not permitted. Load errors use the same cleartext test. Every launch goes through
 * startActivitySafely.
 */
package com.kakao.adfit.support

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.security.NetworkSecurityPolicy
import com.kakao.adfit.report.ErrorReporter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.util.UUID

/**
 *  Browser 제어를 담당하는 Utility 클래스.
 */

object BrowserLauncher {

    /**
     * The migration check runs once per process. After that, getPreferences only returns the
     * store.
     */
    private var prefsMigrated: Boolean = false

    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        val storeName = "com.kakao.adfit.preference"
        val prefs: SharedPreferences =
            context.getSharedPreferences(storeName, Context.MODE_PRIVATE)

        if (!prefsMigrated) {
            // Copying happens only when the new store lacks ad info and the default preferences
            // have both keys. The sdk id and rwb date are copied only if present, so no default
            // values are written for absent keys.
            if (!hasAdInfo(prefs)) {
                PreferenceManager.getDefaultSharedPreferences(context)
                    .takeIf { hasAdInfo(it) }
                    ?.let { temp ->
                        val edit = prefs.edit()
                            .putString("adfit_adid", temp.getString("adfit_adid", ""))
                            .putBoolean("adfit_limited", temp.getBoolean("adfit_limited", true))
                            .putLong("adfit_cached_time", temp.getLong("adfit_cached_time", 0L))
                        if (temp.contains("adfit-sdkid")) {
                            edit.putString("adfit-sdkid", temp.getString("adfit-sdkid", ""))
                        }
                        if (temp.contains("adfit-rwbdt")) {
                            edit.putLong("adfit-rwbdt", temp.getLong("adfit-rwbdt", 0L))
                        }
                        edit.apply()
                    }
            }
            prefsMigrated = true
        }
        return prefs
    }

    /**
     * DefaultBrowser가 하나일 경우에만 창을 띄워 논리적으로 뚫리는 곳이 없도록 한다.
     */
    private fun launchDefaultBrowser(context: Context, url: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).setData(url)
        return try {
            val resInfos = context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // When no activity or several activities match, nothing is launched. With exactly one
            // match, the intent is pinned to that package.
            if (resInfos.size == 1) {
                val uid = resInfos.first().activityInfo.packageName
                intent.setPackage(uid)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Logger2.debug("Start Default Browser: $uid")
                startActivitySafely(context, intent)
                true
            } else {
                false
            }
        } catch (ignored: Throwable) {
            // Any failure in the query or the launch becomes false instead of propagating.
            false
        }
    }

    private fun launchExternalBrowser(context: Context, url: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW).setData(url)
        return try {
            val resInfos = context.packageManager
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            // Unlike the default launcher, any number of handlers is accepted, and the system
            // picks among them.
            if (resInfos.isNotEmpty()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                Logger2.debug("Start External Browser")
                startActivitySafely(context, intent)
                return true
            } else {
                false
            }
        } catch (ignored: Throwable) {
            false
        }
    }

    /**
     * Launches only URLs that shouldRedirectToBrowser accepts. openExternalUrl skips that test.
     */
    fun openUri(context: Context, url: Uri): Boolean = shouldRedirectToBrowser(context, url)
        .takeIf { it }
        ?.let { launchExternalBrowser(context, url) } ?: false

    fun openUrl(context: Context, url: String): Boolean = parseUri(url)
        ?.let { openUri(context, it) } ?: false

    fun getSdkId(context: Context): String {
        val prefs = getPreferences(context)
        val key = "adfit-sdkid"
        val now = prefs.getString(key, null)
        // A null or blank stored id is replaced by a random UUID. The new id is saved
        // asynchronously and returned, so later calls get the same id.
        if (now != null && !now.isBlank()) {
            return now
        }
        val new = UUID.randomUUID().toString()
        prefs.edit().putString(key, new).apply()
        return new
    }

    fun openExternalUrl(context: Context, url: String): Boolean = parseUri(url)
        ?.let { launchExternalBrowser(context, it) } ?: false

    fun getRwbDate(context: Context) = getPreferences(context).getLong("adfit-rwbdt", 0L)


    /**
     * A parse failure becomes null. The open and load-error helpers then return false, and
     * isUnsafeScheme treats the URL as unsafe.
     */
    private fun parseUri(url: String): Uri? = try {
        Uri.parse(url)
    } catch (ignored: Exception) {
        null
    }

    private fun hasAdInfo(prefs: SharedPreferences): Boolean =
        prefs.contains("adfit_adid") && prefs.contains("adfit_limited")


    @TargetApi(Build.VERSION_CODES.N)
    private fun isCleartextAllowed(url: Uri): Boolean {
        // A URL without a host counts as allowed. Below API 23 cleartext is always allowed. API 23
        // uses the global policy, and API 24 and later use the per-host policy.
        val host = url.host ?: return true
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                    NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted
        }
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(host)
    }

    /**
     * Only error code -1 qualifies, and only when the message is ERR_CLEARTEXT_NOT_PERMITTED or
     * contains cleartext.not.permitted in any case. A null message never matches.
     */
    private fun isCleartextError(errorCode: Int, error: String?): Boolean = errorCode == -1
            && error?.let {
        it == "ERR_CLEARTEXT_NOT_PERMITTED" ||
                "cleartext.not.permitted".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(it)
    } ?: false

    fun shouldRedirectToBrowser(context: Context, url: Uri) =
        url.scheme?.lowercase() == "http" &&
                context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O &&
                !isCleartextAllowed(url)

    fun isLoadError(errorCode: Int, error: String?, failingUrl: Uri): Boolean {
        return if (failingUrl.scheme?.lowercase() == "http") {
            isCleartextError(errorCode, error) || !isCleartextAllowed(failingUrl)
        } else {
            false
        }
    }

    fun handleLoadErrorUrl(context: Context, errorCode: Int, error: String?, url: String): Boolean = parseUri(url)
        ?.let { handleLoadError(context, errorCode, error, it) } ?: false

    fun handleLoadError(context: Context, errorCode: Int, error: String?, url: Uri): Boolean =
        isLoadError(errorCode, error, url).takeIf { it }
            ?.let { launchExternalBrowser(context, url) } ?: false


    fun handleRwbUrl(context: Context, url: String): Boolean {
        return try {
            val currentDate = System.currentTimeMillis()
            val rwbDate = getRwbDate(context)
            // Allows at most one launch per 86,400,000 ms (24 hours). The stored date defaults to
            // 0, so the first call passes.
            if (currentDate - rwbDate < 24 * 60 * 60 * 1000L) {
                return false
            }
            val uri = Uri.parse(url)
            if (uri.getQueryParameter("rwb") == "1") {
                // The date is saved before launching, so it advances even when no single default
                // browser is found.
                getPreferences(context).edit().putLong("adfit-rwbdt", currentDate).apply()
                launchDefaultBrowser(context, uri)
            } else {
                false
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            false
        }
    }

    fun isUnsafeScheme(url: String): Boolean {
        // 스킴 사이의 공백을 제거한 뒤 검사
        val scheme = parseUri(url)?.scheme?.replace("\\s+".toRegex(), "")
        return scheme == null || scheme.isEmpty() ||
                scheme.contains("javascript", true) ||
                scheme.contains("data", true) ||
                scheme.contains("file", true)
    }

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent?) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
        // A null intent is ignored after logging. Otherwise BrandSafetyUtils.detectAdClick
        // receives the intent before the activity starts.
        if (intent == null) {
            return
        }
        BrandSafetyUtils.detectAdClick(intent, "com.kakao.adfit")
        context.startActivity(intent)
    }

}
