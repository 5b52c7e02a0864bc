// Stand-in for the in-app messaging SDK's URL scheme classifier (used to pick the intent for a link).
package ixvotor.internal

import java.util.Locale

enum class UrlScheme {
    HTTP, HTTPS, TEL, MAILTO, INTENT, MARKET, DEEPLINK;

    companion object {
        @JvmStatic
        fun of(scheme: String?): UrlScheme? {
            if (scheme.isNullOrBlank()) return null
            return when (scheme.lowercase(Locale.ROOT)) {
                "http" -> HTTP
                "https" -> HTTPS
                "tel" -> TEL
                "mailto" -> MAILTO
                "intent" -> INTENT
                "market" -> MARKET
                else -> DEEPLINK
            }
        }
    }
}
