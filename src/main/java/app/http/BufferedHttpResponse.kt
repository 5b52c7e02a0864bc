/*
 * Response holding its whole body in memory, built directly or by draining an AsyncHttpResponse;
 * close has nothing to release and the body can be read any number of times.
 */
package app.http

import com.naver.ads.network.raw.HttpHeaders

data class BufferedHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val body: ByteArray,
) : HttpResponse(
    request = request,
    statusCode = statusCode,
    headers = headers,
) {
    /**
     * Reads the stream fully here, so this constructor inherits the not-main-thread check and
     * leaves the source stream closed.
     */
    constructor(response: AsyncHttpResponse) : this(
        request = response.request,
        statusCode = response.statusCode,
        headers = response.headers,
        body = response.getBodyAsByteArray(),
    )

    override fun close() {
    }

    override fun getBodyAsByteArray(): ByteArray {
        return body
    }

    /**
     * Overridden because data-class equality would compare the arrays by reference, while
     * contentEquals compares bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BufferedHttpResponse

        if (request != other.request) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        if (!body.contentEquals(other.body)) return false

        return true
    }

    /**
     * Matches equals by hashing the body's contents rather than the array identity.
     */
    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + headers.hashCode()
        result = 31 * result + body.contentHashCode()
        return result
    }
}
