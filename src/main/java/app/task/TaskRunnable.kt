/*
 * Holds up to five untyped arguments for a call that runs later, on whatever thread executes this
 * Runnable. Each kind casts the arguments to the types it needs, so a caller must pass them in the
 * order that kind reads them. An unknown kind throws IllegalArgumentException.
 */
package app.task

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.mmc.man.data.AdData
import ad.mraid2.MraidWebView
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

// Runs one of several deferred tasks, chosen by kind, with the captured arguments.
class TaskRunnable(private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?, private val fifth: Any?, private val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {

            // Kind 7 forwards the arguments to the web view's postEvent, with an empty string in
            // the fourth place.
            7 -> {
                (first as MraidWebView).postEvent(
                    second,
                    third as AdData,
                    fourth as String,
                    "",
                    fifth as String
                )
            }

            // Kind 8 downloads url, parses the body as JSON and puts the value under key into
            // result, a holder shared with the caller.
            8 -> {
                val latch = fifth as Condition
                val url = first as URL
                val result = second as Ref.ObjectRef<String>
                val key = third as String
                val lock = fourth as ReentrantLock
                val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                try {
                    val text = connection.inputStream
                        .bufferedReader().readText()
                    connection.inputStream.close()
                    // optString returns a default instead of throwing when key is absent; an
                    // exception leaves result.element unchanged.
                    result.element = JSONObject(text).optString(key)
                } catch (throwable: Exception) {
                    throwable.message
                } finally {
                    connection.disconnect()
                    // Runs on failure too, so a waiting thread is woken either way; signal
                    // requires the lock to be held, hence withLock.
                    lock.withLock { latch.signal() }
                }
            }
            else -> throw IllegalArgumentException("No task of kind $kind")
        }
    }
}
