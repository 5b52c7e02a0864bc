/*
 * Byte-stream helpers. copyTo moves an InputStream into an OutputStream through one reused buffer
 * and returns the byte count. readBytes collects a whole stream into a ByteArray through copyTo.
 * The iterator walks a BufferedInputStream byte by byte.
 */
package app.streams

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

@Throws(IOException::class)
public fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    // read returns -1 only at end of stream. A 0-byte read writes nothing and the loop goes on.
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}
public operator fun BufferedInputStream.iterator(): ByteIterator {
    return object : ByteIterator() {
        /**
         * -1 means no byte is cached. hasNext reads one byte ahead and keeps it, so nextByte does
         * not read twice.
         */
        var nextByte = -1

        override fun hasNext(): Boolean {
            if (nextByte == -1) {
                nextByte = this@iterator.read()
            }
            return nextByte != -1
        }

        override fun nextByte(): Byte {
            val result =
                if (nextByte == -1) this@iterator.read()
            else
                nextByte
            if (result == -1) throw NoSuchElementException()
            nextByte = -1
            return result.toByte()
        }
    }
}
@Throws(IOException::class)
public fun InputStream.readBytes(estimatedSize: Int = DEFAULT_BUFFER_SIZE): ByteArray {
    // The buffer starts at the larger of the estimate and available(), and still grows as needed.
    val buffer = ByteArrayOutputStream(maxOf(estimatedSize, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
public fun InputStream.readBytes(): ByteArray {
    val bufferSize = DEFAULT_BUFFER_SIZE
    val buffer = ByteArrayOutputStream(maxOf(bufferSize, this.available()))
    copyTo(buffer)
    return buffer.toByteArray()
}
