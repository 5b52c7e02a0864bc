/*
 * Base for responses that keep request, status and headers; subclasses supply the body bytes,
 * which getBodyAsString decodes, UTF-8 unless told otherwise.
 */
package app.http

import com.naver.ads.network.raw.HttpHeaders
import java.io.Closeable
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

abstract class HttpResponse(
    open val request: HttpRequest,
    open val statusCode: Int,
    open val headers: HttpHeaders,
) : Closeable {

    abstract fun getBodyAsByteArray() : ByteArray

    fun getBodyAsString(
        charset: Charset = StandardCharsets.UTF_8
    ) : String {
        return String(
            bytes = getBodyAsByteArray(),
            charset = charset
        )
    }

    fun getHeaderValue(name: String) : String? {
        return headers.getValue(name)
    }

    val isSuccessful: Boolean
        get() {
            // Counts redirects as success too: 302 gives true, 404 gives false.
            return statusCode in 200..399
        }
}
