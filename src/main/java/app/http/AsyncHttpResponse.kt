/*
 * Response whose body arrives as a stream: getBodyAsByteArray refuses the main thread, then reads
 * the whole stream into memory and closes it, so the stream is spent after one read.
 */
package app.http

import app.common.util.Preconditions
import com.naver.ads.network.raw.HttpHeaders
import java.io.IOException
import java.io.InputStream

data class AsyncHttpResponse(
    override val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val body: InputStream,
) : HttpResponse(
    request = request,
    statusCode = statusCode,
    headers = headers,
) {
    @Throws(IOException::class)
    override fun close() {
        body.close()
    }

    override fun getBodyAsByteArray(): ByteArray {
        Preconditions.checkNotMainThread()

        return body.use { it.readBytes() }
    }
}
