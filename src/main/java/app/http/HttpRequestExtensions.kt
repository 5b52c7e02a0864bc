/*
 * Extensions that hand an HttpRequest to ActionStarter, either queued with a callback or run
 * blocking on a worker thread with a timeout.
 */
package app.http

import ads.util.ActionStarter
import app.http.HttpRequest as AsyncHttpRequest
import androidx.annotation.IntRange
import androidx.annotation.WorkerThread

@Throws(Exception::class)
fun AsyncHttpRequest.enqueue(callback: AsyncHttpCallback) {
    ActionStarter.enqueue(this, callback)
}

@WorkerThread
@JvmOverloads
fun AsyncHttpRequest.execute(@IntRange(from = 0) timeout: Long = 0L): HttpResponse {
    return ActionStarter.execute(this, timeout)
}
