/*
 * Derives locale strings and a Korean check from the application context's first configured
 * locale.
 */
package app.strings

import core.ApplicationHolder
import java.net.URLEncoder
import java.util.Locale

/**
 * Util for language
 */
object LocaleUtil {

    val locale: String
        get() {
            val locale = systemLocale.toString()
            if (locale.isEmpty()) {
                return "ko_KR"
            }

            // Locale.toString is kept only if URL-encoding leaves it unchanged; for example
            // "zh_CN_#Hans" encodes '#' as %23, so "zh_CN" is returned instead.
            return if (locale.equals(URLEncoder.encode(locale, "utf-8"), ignoreCase = true)) {
                locale
            } else systemLocale.language + "_" + systemLocale.country

        }

    val systemLocale: Locale
        get() {
            val config = ApplicationHolder.applicationContext.resources.configuration
            return config.locales[0]
        }

    fun isKorean(): Boolean {
        val systemLocale = systemLocale
        return systemLocale.language.startsWith("ko")
    }
}
