/*
 * Expands VAST macros in tracking URL templates and sends each result as a GET request in the
 * background. resolveMacros layers advertising and device values, a timestamp and a shared
 * cache-buster over the caller's map and substitutes them through replaceMacros. A second pass
 * then sets each leftover bracketed key that RequestParams knows to "-1". fireTrackingUrls
 * resolves every template, adds a User-Agent header and schedules each request without returning
 * any result.
 */
package ads.vast

import android.net.Uri
import androidx.annotation.VisibleForTesting
import app.common.util.BooleanZeroOneConverter as BooleanConverter
import app.http.HttpMethod
import ad.provider.AdRequests
import app.tasks3.Tasks2 as Tasks
import adconfig.AdPropertiesProvider
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Resolves VAST URL macros (`[KEY]`, `%%KEY%%`) in tracking URLs and fires them
 * in the background via [AdRequests.createRequest].
 */
object UrlMacroResolver {

    /**
     * Fire-and-forget: each request's execute() runs through Tasks.callInBackground, and no
     * response or failure reaches the caller.
     */
    fun fireTrackingUrls(urlTemplates: List<String>, macros: Map<String, String?>) {
        resolveUrls(urlTemplates, macros)
            .map { url ->
                HttpRequestProperties.Builder()
                    .uri(Uri.parse(url))
                    .method(HttpMethod.GET)
                    .headers(HttpHeaders().put("User-Agent", AdPropertiesProvider.getUserAgent()))
                    .build()
            }
            .map { request -> AdRequests.createRequest(request) }
            .forEach { caller -> Tasks.callInBackground { caller.execute() } }
    }

    fun fireTrackingUrl(urlTemplate: String, macros: Map<String, String?>) {
        fireTrackingUrls(listOf(urlTemplate), macros)
    }

    /** Formats the current time as yyyy-MM-dd'T'HH:mm:walkthrough.SSSZ in the default time zone. */
    fun formatTimestamp(): String {
        // Locale.US keeps the digits ASCII, and the Z pattern writes a numeric offset such as
        // +0000.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).apply {
            timeZone = TimeZone.getDefault()
        }.format(Date())
    }

    /**
     * Each template is resolved separately, so each one gets its own timestamp and cache-buster.
     */
    @VisibleForTesting
    fun resolveUrls(urlTemplates: List<String>, macros: Map<String, String?>): List<String> =
        urlTemplates.map { url -> resolveMacros(url, macros) }.toList()

    /**
     * Resolves `%%KEY%%` and `[KEY]` placeholders in [input] with the URL-encoded
     * non-blank [macros] values.
     */
    fun replaceMacros(input: String, macros: Map<String, String?>): String {
        // Null or blank values are dropped, so their placeholders stay in the text for the second
        // pass or as they are.
        val normalized = macros.filterValues { !it.isNullOrBlank() }
        // The key goes into the regex unescaped, and the opening and closing delimiters are
        // matched separately. For example, "[IFA]", "%%IFA%%" and even "[IFA%%" all match the key
        // IFA.
        return normalized.entries.fold(input) { resolved, (key, value) ->
            val pattern = Regex("(?:\\[|%%)($key)(?:]|%%)")
            resolved.replace(pattern, Uri.encode(value))
        }
    }

    fun resolveMacros(input: String, macros: Map<String, String?>): String {
        // The copy keeps the caller's map unchanged; the injected keys below overwrite any caller
        // values with the same names.
        val effectiveMacros: MutableMap<String, String?> = macros.toMutableMap()
        val advertisingProperties = AdPropertiesProvider.getCachedAdvertisingProperties()
        effectiveMacros["IFA"] = advertisingProperties.advertiserId
        effectiveMacros["IFATYPE"] = "aaid"
        effectiveMacros["LIMITADTRACKING"] =
            BooleanConverter.toZeroOrOneString(advertisingProperties.isLimitAdTracking)
        effectiveMacros["DEVICEUA"] = AdPropertiesProvider.getUserAgent()
        effectiveMacros["SERVERSIDE"] = "0"
        effectiveMacros["TIMESTAMP"] = formatTimestamp()
        // One value is shared by CACHEBUSTING, RANDOM and random, so they agree within a URL.
        val cacheBuster = generateCacheBuster()
        effectiveMacros["CACHEBUSTING"] = cacheBuster
        effectiveMacros["RANDOM"] = cacheBuster
        effectiveMacros["random"] = cacheBuster

        val replaced = replaceMacros(input, effectiveMacros)

        // Handle all remaining macros in format [KEY]: known keys are replaced with "-1".
        val requiredMacroKeys = Regex("[^\\[\\]]+(?=])").findAll(replaced).map { it.value }.toList()
        // When no text ends with "]", nothing is left to default.
        if (requiredMacroKeys.isEmpty()) return replaced
        // For "?p=[FOO]", the lookahead yields "FOO"; only keys in RequestParams get "-1", and any
        // other key stays as written.
        val remainingMacros = requiredMacroKeys
            .mapNotNull { key ->
                if (RequestParams.INSTANCE.getKeys().contains(key)) key to "-1" else null
            }
            .toMap()

        return replaceMacros(replaced, remainingMacros)
    }

    /** Random 8-digit number. */
    fun generateCacheBuster(): String = (SecureRandom().nextInt(90000000) + 10000000).toString()
}
