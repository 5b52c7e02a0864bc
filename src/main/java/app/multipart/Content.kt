package app.multipart

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlinx.coroutines.Dispatchers as CoroutineDispatchers
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.GlobalScope as EmptyContext
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode as HttpStatus
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.ByteReadChannel as HttpResponseBody
import io.ktor.utils.io.copyTo
import io.ktor.utils.io.discard
import io.ktor.utils.io.writer
import kotlin.coroutines.CoroutineContext

/**
 * Represents content with optional headers, length, type, status and custom properties
 */
sealed class Content {
    /**
     * A [Headers] value for this content item
     */
    open val headers: Headers get() = Headers.Empty

    /**
     * Specifies the lengths of this content or `null` if it is unknown
     */
    open val contentLength: Long? get() = null

    /**
     * Specifies the [ContentType] of this content (if specified)
     */
    open val contentType: ContentType? get() = null

    /**
     * Gets a [HttpStatus] value, or `null` if none is set
     */
    open val status: HttpStatus? get() = null

    /**
     * Created only by the first non-null setProperty, so content without properties never
     * allocates it.
     */
    private var attributes: Attributes? = null

    /**
     * Get a custom property for the [key]
     */
    open fun <T : Any> getProperty(key: AttributeKey<T>): T? = attributes?.getOrNull(key)

    /**
     * Set a custom property; a `null` value removes it
     */
    open fun <T : Any> setProperty(key: AttributeKey<T>, value: T?) {
        // Removing a key when no map exists is a no-op, so nothing is allocated.
        if (value == null && attributes == null) return

        if (value != null) {
            (attributes ?: Attributes().also { attributes = it }).put(key, value)
        } else {
            // A null value removes the key, and the emptied map is kept rather than reset to null.
            attributes?.remove(key)
        }
    }

    /**
     * Gets optional trailers for this content
     */
    open fun trailers(): Headers? = null

    /**
     * Represents readable content
     */
    abstract class ReadableContent : Content() {
        /**
         * Obtain a [HttpResponseBody] for this content
         */
        abstract fun readFrom(): HttpResponseBody

        /**
         * Obtain a [HttpResponseBody] with only the bytes of this content within [range]
         */
        open fun readFrom(range: LongRange): HttpResponseBody {
            // An empty range such as 10..9 returns an empty body without starting a writer.
            if (range.isEmpty()) return HttpResponseBody.Empty

            // The writer reads the whole content from its start, skips range.first bytes, then
            // copies the rest of the range into its channel.
            return EmptyContext.writer(CoroutineDispatchers.Unconfined, true) {
                val source = readFrom()
                source.discard(range.first)
                // LongRange is inclusive at both ends, so 5..14 skips 5 bytes and copies 14 - 5 +
                // 1 = 10.
                val length = range.last - range.first + 1
                source.copyTo(channel, length)
            }.channel
        }
    }

    /**
     * Represents content given as a byte array
     */
    abstract class BaseContent : Content() {
        /**
         * Returns the entire content as bytes
         */
        abstract fun bytes(): ByteArray
    }

    /**
     * Represents an empty content
     */
    abstract class EmptyContent : Content()

    /**
     * Represents content that writes itself to a channel
     */
    abstract class WritableContent : Content() {
        /**
         * Perform a write to the specified [ByteWriteChannel].
         *
         * @param channel to write bytes to
         */
        abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    /**
     * Represents a protocol upgrade content
     */
    abstract class UpgradeContent : Content() {
        /**
         * A status with code SwitchingProtocols
         */
        final override val status: HttpStatus
            get() = HttpStatus.SwitchingProtocols

        /**
         * Upgrade to a different protocol using the [input] and [output] channels
         */
        abstract suspend fun upgrade(
            input: HttpResponseBody,
            output: ByteWriteChannel,
            inputPoolAllocator: CoroutineContext,
            outputPoolAllocator: CoroutineContext
        ): CoroutineJob?
    }

    /**
     * A base class for [Content] wrapping another instance
     */
    abstract class DelegatingContent(private val delegate: Content) : Content() {
        fun delegate(): Content = delegate

        /**
         * Headers, length, type and status are read from the delegate on each access, not cached.
         */
        override val headers: Headers get() = delegate.headers

        override val contentLength: Long? get() = delegate.contentLength

        override val contentType: ContentType? get() = delegate.contentType

        override val status: HttpStatus? get() = delegate.status

        /**
         * Properties live on the delegate, so this wrapper's own attributes stay unused, and
         * trailers() is not forwarded.
         */
        override fun <T : Any> getProperty(key: AttributeKey<T>): T? = delegate.getProperty(key)

        override fun <T : Any> setProperty(key: AttributeKey<T>, value: T?) {
            delegate.setProperty(key, value)
        }

        /**
         * Create a new instance with the [newDelegate] as its delegate.
         */
        abstract fun copy(newDelegate: Content): DelegatingContent
    }
}
