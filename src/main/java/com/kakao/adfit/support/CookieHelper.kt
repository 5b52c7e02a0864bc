/*
 * Wraps the platform CookieManager so that cookie calls for the SDK's WebViews never throw to the
 * caller. Failures of the three types checked in isIgnorable are dropped silently, and every other
 * failure is passed to ErrorReporter.
 */
package com.kakao.adfit.support

import android.util.AndroidRuntimeException
import android.webkit.CookieManager
import android.webkit.WebView
import com.kakao.adfit.report.ErrorReporter

internal object CookieHelper {

    fun enableCookies(webView: WebView) {
        runCatching {
            CookieManager.getInstance().setAcceptCookie(true)
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        }.onFailure { t ->
            if (!isIgnorable(t)) {
                ErrorReporter.report(t)
            }
        }
    }

    fun getCookie2(url: String): String? {
        return runCatching {
            // On any failure this returns null, the same result as when no cookie is stored.
            CookieManager.getInstance().getCookie(url)
        }.getOrElse { t ->
            if (!isIgnorable(t)) {
                ErrorReporter.report(t)
            }
            null
        }
    }

    fun setCookie2(url: String, cookie: String?) {
        // Null or blank cookies are skipped without touching CookieManager.
        if (cookie.isNullOrBlank()) return

        runCatching {
            CookieManager.getInstance().setCookie(url, cookie)
            // Flushes right after setting, so the new cookie is written to persistent storage.
            flushCookies()
        }.onFailure { t ->
            if (isIgnorable(t)) return
            ErrorReporter.report(t)
        }
    }

    fun flushCookies() {
        runCatching {
            CookieManager.getInstance().flush()
        }.onFailure { t ->
            if (!isIgnorable(t)) {
                ErrorReporter.report(t)
            }
        }
    }

    private fun isIgnorable(throwable: Throwable): Boolean {
        return throwable is AndroidRuntimeException ||
            throwable is ClassNotFoundException ||
            throwable is UnsatisfiedLinkError
    }
}
