/*
 * Parses a URL string into scheme, host, port, a decoded path and a query map, lets callers extend
 * the path and add query parameters, and renders the result back to a string, Uri or URL. The only
 * way to get an instance is from(), which returns either a populated builder or the shared
 * INVALID_HTTP_URL_BUILDER sentinel. Every mutator and toString() checks for that sentinel by
 * identity and leaves it untouched. The path is kept decoded and the query values are kept as
 * plain strings; encoding happens only when toString() runs.
 */
package app.http

import app.log.Logger2
import android.net.Uri
import androidx.annotation.CheckResult
import androidx.annotation.VisibleForTesting
import app.common.util.Preconditions
import app.common.util.UrlCodec
import java.net.IDN
import java.net.URL
import java.util.StringTokenizer
import java.util.regex.Pattern

// Builds an HTTP URL from a scheme, host, optional port, path and query parameters.
class HttpUrlBuilder private constructor(
    val scheme: String?,
    val host: String?,
    val port: Int?,
    path: String?,
    val queryParams: MutableMap<String, String?>?
) {
    /**
     * Holds the decoded path. Only addPathSegments() changes it after construction, and
     * encodedPath reads it at render time.
     */
    var path: String? = path
        private set

    /**
     * Encodes each segment between slashes and keeps the slashes themselves, because the tokenizer
     * returns '/' as its own token. A blank segment is dropped but its slashes stay, so "/a/ /b"
     * becomes "/a//b". A null or blank path yields "".
     */
    private val encodedPath: String
        get() {
            if (path.isNullOrBlank()) return ""
            val stringBuilder = StringBuilder()
            val queue = StringTokenizer(path, "/", true)
            var token: String
            while (queue.hasMoreElements()) {
                token = queue.nextToken()
                val isPathSeparator = "/" == token
                if (isPathSeparator) {
                    stringBuilder.append(token)
                    continue
                }
                if (!token.isBlank()) {
                    stringBuilder.append(UrlCodec.encode(token))
                }
            }

            return stringBuilder.toString()
        }

    /**
     * Each entry goes through addQueryParam(), so null values are skipped and a key that is
     * already present is overwritten by the later value.
     */
    fun addAllQueryParams(queryParams: Map<String, Any?>): HttpUrlBuilder {
        if (this == INVALID_HTTP_URL_BUILDER) {
            Logger2.d(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }
        Preconditions.checkNotNull(this.queryParams)

        for (entry in queryParams.entries) {
            addQueryParam(entry.key, entry.value)
        }
        return this
    }

    fun addPathSegments(vararg pathSegments: String): HttpUrlBuilder {
        if (this == INVALID_HTTP_URL_BUILDER) {
            Logger2.d(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }
        // A blank path starts as "/". This lets the first segment join cleanly and keeps the
        // last-character lookup below from running on an empty builder.
        val path: String? = path.takeIf { !it.isNullOrBlank() } ?: "/"
        val newPath = StringBuilder(path)
        for (newPathSegment in pathSegments) {
            if (newPathSegment.isBlank()) continue
            // Join with exactly one '/' between the current path and the new segment.
            val endOfCurrentPath = newPath[newPath.length - 1]
            val startOfNewPathSegment = newPathSegment[0]
            // Both sides carry a slash, so one is dropped: "/api/" plus "/v1" gives "/api/v1".
            if ('/' == endOfCurrentPath && '/' == startOfNewPathSegment) {
                val processedPathSegment = newPathSegment.substring(1)
                newPath.append(processedPathSegment)
                continue
            }

            if ('/' == endOfCurrentPath || '/' == startOfNewPathSegment)
                newPath.append(newPathSegment)
            else
                newPath.append('/').append(newPathSegment)
        }
        if (newPath.isNotEmpty()) {
            // Strips one trailing slash. With a blank path and no usable segments, "/" collapses
            // to "", so the rendered URL has no path at all.
            if (newPath[newPath.length - 1] == '/') newPath.deleteCharAt(newPath.length - 1)
        }
        this.path = newPath.toString()
        return this
    }

    fun addQueryParam(key: String, value: Any?): HttpUrlBuilder {
        if (this == INVALID_HTTP_URL_BUILDER) {
            Logger2.d(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return this
        }
        // Values are stored with toString(), so a number such as 5 becomes "5". A null value is
        // ignored rather than removing an existing key.
        val queryParams = Preconditions.checkNotNull(this.queryParams)!!

        if (value == null) {
            return this
        }
        queryParams.put(key, value.toString())

        return this
    }

    @VisibleForTesting
    internal fun encodeQueryParams(): String {
        val queryParams = StringBuilder()
        // A null map returns "" at once. Otherwise the output follows the map's iteration order,
        // which keeps insertion order for maps built by from().
        for ((key, v) in this.queryParams ?: return queryParams.toString()) {

            var value: String? = v
            queryParams.append(UrlCodec.encode(key))
            // A blank value is rendered as the bare key, so {a="1", b=""} encodes to "a=1&b".
            if (value.isNullOrBlank()) {
                value = null
            }
            if (value == null) {
                queryParams.append(QUERY_SEPARATOR)
                continue
            }
            queryParams.append('=').append(UrlCodec.encode(value)).append(QUERY_SEPARATOR)
        }
        // Removes the '&' left after the final pair.
        if (queryParams.isNotEmpty()) queryParams.deleteCharAt(queryParams.length - 1)
        return queryParams.toString()
    }

    @CheckResult
    fun isValid(): Boolean {
        return isValidSchemeAndHostName(scheme, host)
    }

    override fun toString(): String {
        if (this == INVALID_HTTP_URL_BUILDER) {
            Logger2.d(LOG_TAG, INVALID_BUILDER_MESSAGE)
            return ""
        }
        val simpleHttpUrl = StringBuilder(String.format("", scheme, IDN.toASCII(host)))
        // The port is appended as ":8080" only when one was parsed. A missing port is never
        // replaced with a default.
        if (port != null) {
            simpleHttpUrl.append(":$port")
        }
        simpleHttpUrl.append(encodedPath)
        val queryParams = encodeQueryParams()
        // The '?' is added only when at least one parameter was encoded, so an empty query leaves
        // no trailing '?'.
        if (queryParams.isNotEmpty()) simpleHttpUrl.append("?$queryParams")
        return simpleHttpUrl.toString()
    }

    fun toUri(): Uri? {
        return Uri.parse(toString())
    }

    fun toUrl(): URL? {
        // Any exception from the URL constructor is logged and turned into null, so callers must
        // handle a null result.
        return try {
            URL(toString())
        } catch (e: Exception) {
            Logger2.d(LOG_TAG, "Invalid url.")
            null
        }
    }

    companion object {
        val URL_PATTERN: Pattern =
            Pattern.compile("")
        private val HOST_PATTERN: Pattern =
            Pattern.compile("")
        private const val INVALID_BUILDER_MESSAGE = "Invalid HttpUrlBuilder."
        private const val QUERY_SEPARATOR = '&'
        @VisibleForTesting
        internal val INVALID_HTTP_URL_BUILDER: HttpUrlBuilder = HttpUrlBuilder(null, null, null, null, null)
        private val LOG_TAG: String = HttpUrlBuilder::class.java.simpleName

        @JvmStatic
        fun from(url: String): HttpUrlBuilder {
            // A blank input returns the sentinel before any pattern matching is attempted.
            if (url.isBlank()) return INVALID_HTTP_URL_BUILDER
            var port: Int? = null
            var host: String? = null
            var queryParamMap: Map<String, String?> = mapOf()
            var encodedPath: String? = null
            var scheme: String? = null
            // Parts parsed before a failure are kept; scheme and host are validated below.
            try {
                val urlMatcher = URL_PATTERN.matcher(url)
                urlMatcher.find()
                scheme = Preconditions.checkNotNull(urlMatcher.group(2))
                val userInfoHostPort = Preconditions.checkNotNull(urlMatcher.group(4))
                val hostMatcher = HOST_PATTERN.matcher(userInfoHostPort)
                hostMatcher.find()
                // IDN.toASCII converts an internationalized host to its ASCII form, so the stored
                // host is already ASCII.
                host = IDN.toASCII(Preconditions.checkStringNotBlank(hostMatcher.group(1)))
                // If the port text does not parse as an Int, the NumberFormatException is caught
                // below. In that case the builder keeps the host but has no port, path or query.
                port = hostMatcher.group(3)?.toInt()
                encodedPath = decodePath(urlMatcher.group(5))
                val queryParam = urlMatcher.group(7)
                queryParamMap = parseQueryParams(queryParam)
            } catch (e: Exception) {
                Logger2.w(LOG_TAG, e.message)
            }
            // The scheme and host must pass this check even after a partial parse, so a failure
            // that happens before the host is read always yields the sentinel.
            if (!isValidSchemeAndHostName(scheme, host)) {
                return INVALID_HTTP_URL_BUILDER
            }
            val queryParams: MutableMap<String, String?> = queryParamMap.toMutableMap()
            return HttpUrlBuilder(
                scheme,
                host,
                port,
                encodedPath,
                queryParams
            )
        }

        @CheckResult
        @VisibleForTesting
        internal fun isValidSchemeAndHostName(scheme: String?, host: String?): Boolean {
            // The scheme is checked first, so an unsupported scheme is rejected even when the host
            // is present.
            if (!HttpScheme.isSupportedHttpScheme(scheme)) {
                Logger2.d(LOG_TAG, "$scheme is not supported scheme.")
                return false
            }

            if (host.isNullOrBlank()) {
                Logger2.d(LOG_TAG, "Host name is null or blank.")
                return false
            }
            return true
        }

        private fun decodePath(encodedPath: String?): String? {
            // A null or blank path returns null, while a path of only "/" returns "" after the
            // trailing slash is removed.
            val path = encodedPath.takeIf { !it.isNullOrBlank() } ?: return null
            val processedPath = StringBuilder()
            val queue = StringTokenizer(path, "/", true)
            var pathSegment: String
            while (queue.hasMoreElements()) {
                pathSegment = queue.nextToken()
                val isPathSeparator = "/" == pathSegment
                if (isPathSeparator) {
                    processedPath.append(pathSegment)
                    continue
                }
                // Each non-blank segment is decoded separately. Slashes pass through unchanged, so
                // "/x/y/" becomes "/x/y".
                if (!pathSegment.isBlank()) {
                    processedPath.append(UrlCodec.decode(pathSegment))
                }
            }

            if (processedPath.isNotEmpty()) {
                if (processedPath[processedPath.length - 1] == '/') processedPath.deleteCharAt(
                    processedPath.length - 1
                )
            }
            return processedPath.toString()
        }

        private fun parseQueryParams(query: String?): Map<String, String?> {
            val rawQuery = query.takeIf { !it.isNullOrBlank() } ?: return emptyMap()

            val queryParamMap = mutableMapOf<String, String?>()
            val queryParams = rawQuery.split(QUERY_SEPARATOR)
            for (queryParam in queryParams) {
                // The limit of 2 keeps any later '=' inside the value, so "k=a=b" maps k to "a=b".
                val keyValue = queryParam.split('=', limit = 2)
                val key = UrlCodec.decode(keyValue[0])
                // A pair with an empty key, such as "=x" or the empty piece between "&&", is
                // skipped.
                if (key.isEmpty()) continue
                val value = if (keyValue.size == 2) UrlCodec.decode(keyValue[1]) else null
                // A duplicate key keeps its last value: "a=1&a=2" gives a="2". A key without '='
                // maps to null.
                queryParamMap[key] = value
            }

            return queryParamMap
        }
    }
}
