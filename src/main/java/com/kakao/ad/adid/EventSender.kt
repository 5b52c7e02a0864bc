/*
 * Queues serialized tracking payloads in an AsyncCache and posts each one as JSON over HTTPS. send
 * writes the payload and asks the cache to deliver. The cache hands each entry to handleEvent,
 * which posts off the main thread and then removes the entry on success or aborts it on failure. A
 * failure starts the RetryScheduler, and a success stops it.
 */
package com.kakao.ad.adid

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.kakao.ad.app.AppContext
import com.kakao.ad.app.MainThread2
import com.kakao.ad.common.json.Tracker
import com.kakao.ad.log.Logger2
import com.kakao.ad.report.ErrorReporter
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection

internal class EventSender {
    private val userAgent: String = "${System.getProperty("http.agent")} AdTracker/0.3.11"
    private val timeoutMillis: Int = 5000
    private val dispatchQueue: AsyncCache = AsyncCache(AppContext.context) {
        handleEvent(it)
    }
    /**
     * A retry just runs scheduleDeliver again, so entries that were not removed are offered once more.
     */
    private val retryScheduler: RetryScheduler = RetryScheduler {
        dispatchQueue.scheduleDeliver()
    }

    /**
     * If serialization throws, the error is logged and reported and null is written in place of
     * the JSON.
     */
    fun send(tracker: Tracker) {
        dispatchQueue.write {
            try {
                val jsonBody = tracker.toJson().toString()
                jsonBody
            } catch (e: Exception) {
                Logger2.logVerbose("Failed to export to JSON", e)
                ErrorReporter.getInstance().report(RuntimeException("Failed to export to JSON", e))
                null
            }
        }
        dispatchQueue.scheduleDeliver()
    }

    private fun handleEvent(entry: AsyncCache.Editor) {
        MainThread2.executeOffMain {
            // The entry key holds the JSON body. A success calls stop, which also posts one more
            // delivery pass; a failure keeps the entry for a later pass.
            if (trySend(entry.key)) {
                retryScheduler.stop()
                entry.remove()
            } else {
                retryScheduler.start()
                entry.abort()
            }
        }
    }

    private fun trySend(jsonEvent: String): Boolean {
        try {
            postJson(jsonEvent)
            return true
        } catch (e: UnknownHostException) {
            Logger2.logInfo("Failed to send a event :: Unknown Host")
        } catch (e: SocketTimeoutException) {
            Logger2.logInfo("Failed to send a event :: Socket Timeout")
        } catch (e: SocketException) {
            Logger2.logVerbose("Failed to send a event :: $e")
        } catch (e: Exception) {
            Logger2.logVerbose("Failed to send a event", e)
        }
        return false
    }

    private fun postJson(json: String) {
        val url = URL("https://tracking.example/events")
        val connection = (FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection).apply {
            if (this is HttpsURLConnection) {
                sslSocketFactory = Tls12SocketFactory
            }

            setRequestProperty("User-Agent", userAgent)
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connectTimeout = timeoutMillis
            readTimeout = timeoutMillis
            useCaches = false
            requestMethod = "POST"
            doOutput = true
            doInput = false
        }
        try {
            val bytes: ByteArray = json.toByteArray(Charsets.UTF_8)
            // The length is the UTF-8 byte count, not the character count, so a Hangul character
            // counts as 3.
            connection.setFixedLengthStreamingMode(bytes.size)
            connection.outputStream.use { it.write(bytes) }

            // Any status outside 200..299 becomes an IOException; disconnect runs in finally
            // either way.
            if (connection.responseCode !in 200..299)
                throw IOException("Invalid HTTP response [${connection.responseCode}, ${connection.responseMessage}]")
        } finally {
            connection.disconnect()
        }
    }
}
