/*
 * Stores each Event as a single line of JSON text and reads it back. read parses only the first
 * line it finds, and write emits the JSON object with no line terminator.
 */
package com.kakao.adfit.capture

import com.kakao.adfit.matrix.Event
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.Reader
import java.io.Writer

/**
 * [JSONObject]을 기반으로 구현 된 [EventCodec].
 */
class EventJsonCodec : EventCodec {

    @Throws(IOException::class)
    override fun read(reader: Reader): Event? {
        val bufferedReader = if (reader is BufferedReader) reader else BufferedReader(reader)
        // A missing or blank line returns null, and so does malformed JSON below. Callers
        // therefore see the end of input and a corrupt record the same way.
        val data = bufferedReader.readLine()?.takeUnless { it.isBlank() } ?: return null
        val json = try {
            JSONObject(data)
        } catch (e: JSONException) {
            return null
        }
        return Event.fromJson(json)
    }

    override fun write(event: Event, writer: Writer) {
        val data = event.toJsonObject().toString()
        val bufferedWriter = if (writer is BufferedWriter) writer else BufferedWriter(writer)
        bufferedWriter.write(data)
        // The flush is required because a wrapper created here is never closed, so its buffered
        // text would otherwise never reach the underlying writer.
        bufferedWriter.flush()
    }
}
