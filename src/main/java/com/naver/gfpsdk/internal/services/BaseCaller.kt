/*
 * Wraps one HTTP call whose response body a subclass decodes into TBody. The constructor asks the
 * factory for a Request and chains its deferred request properties into a deferred HttpRequest
 * that carries the tags and the cancellation token. A caller then runs once, either by execute,
 * which blocks off the main thread, or by enqueue, which reports through a callback; the shared
 * executed flag rejects a second start on either path. Both paths end in convertToResponse, which
 * calls unmarshalResponseBody. On the async path, RequestCompletion and then ResponseHandler turn
 * each outcome into onResponse or onFailure, and they update the shared callerState.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.CancellationToken
import com.naver.gfpsdk.internal.WorkQueue
import com.naver.gfpsdk.internal.deferred.Deferred
import com.naver.gfpsdk.internal.network.HttpRequest
import com.naver.gfpsdk.internal.util.Validate

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

import tasks.CompleteListener
import tasks.DeferredResults
import tasks.Executors

import http.RawResponse
import http.RequestTask
import http.ResponseCallback

@Keep
abstract class BaseCaller<TBody> constructor(
    requestFactory: Request.Factory,
    internal val cancellationToken: CancellationToken?,
    private val tags: Map<Any, Any>
) : Caller<TBody> {

    internal val workQueue: WorkQueue = WorkQueue.DEFAULT
    /**
     * Set by getAndSet in both execute and enqueue, so the second start on either path throws;
     * nothing shown here clears it.
     */
    internal val executed = AtomicBoolean(false)
    // 1 once the call has started, 3 once it has finished
    internal var callerState = 0
    override val rawRequest: Deferred<HttpRequest>
    val request: Request

    init {
        // The state is still 0 at this point, so any supplied token sets it to 2.
        if (cancellationToken != null && callerState != 3) {
            callerState = 2
        }

        request = requestFactory.create(cancellationToken)

        // Once the properties resolve, the HttpRequest is built on Executors.DEFAULT; a null
        // result is rejected by checkNotNull with "HttpRequestProperties is null."
        rawRequest = request.rawRequestProperties
            .continueWith(
                { task ->
                    return@continueWith HttpRequest(
                        Validate.checkNotNull(task.result, "HttpRequestProperties is null."),
                        tags,
                        cancellationToken
                    )
                },
                Executors.DEFAULT
            )
    }

    /**
     * Returning null here makes convertToResponse fail with "Failed to unmarshall response body."
     */
    abstract fun unmarshalResponseBody(rawBody: String): TBody?

    override fun isExecuted(): Boolean {
        return executed.get()
    }

    override fun isCancellationRequested(): Boolean {
        return cancellationToken?.isCancellationRequested ?: false
    }

    /**
     * Synchronously send the request and return its response.
     */
    override fun execute(): Response<TBody> {
        // This check runs before the flag is set, so a call refused on the main thread leaves
        // executed false.
        Validate.checkNotMainThread()

        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        // If cancellation was already requested, callerState keeps its earlier value, which is 2
        // whenever a token was given.
        if (cancellationToken == null || !cancellationToken.isCancellationRequested) {
            callerState = 1
        }

        // If anything from here down to the queued task throws, the assignment of 3 below is
        // skipped.
        val request = Validate.checkNotNull(DeferredResults.await(rawRequest), "HttpRequest is null.")
        val requestTask = RequestTask(workQueue, request)
        workQueue.task(requestTask)
        val rawResponse = requestTask.result

        callerState = 3

        return convertToResponse(rawResponse)
    }

    /**
     * Asynchronously send the request and notify callback of its response or if an error occurred
     * talking to the server, creating the request, or processing the response.
     */
    override fun enqueue(callback: Caller.Callback<TBody>) {
        if (executed.getAndSet(true)) {
            throw IllegalStateException("Already executed.")
        }
        if (cancellationToken == null || !cancellationToken.isCancellationRequested) {
            callerState = 1
        }

        // Nothing is sent yet; RequestCompletion runs on Executors.DEFAULT once the deferred
        // request settles.
        rawRequest.addCompleteCallback(RequestCompletion<TBody>(this, callback), Executors.DEFAULT)
    }

    /**
     * Unmarshalling errors propagate to the caller; ResponseHandler catches them and wraps them in
     * UnmarshallException.
     */
    @Throws(NullPointerException::class)
    internal fun convertToResponse(rawResponse: RawResponse): Response<TBody> {
        return Response(
            Validate.checkNotNull(unmarshalResponseBody(rawResponse.bodyString()), "Failed to unmarshall response body."),
            rawResponse
        )
    }

    internal class RequestCompletion<TBody>(
        private val caller: BaseCaller<TBody>,
        private val callback: Caller.Callback<TBody>
    ) : CompleteListener<HttpRequest> {

        /**
         * A built request goes to onPreRequest before it is queued with a ResponseHandler;
         * cancellation and other failures set state 3 and report onFailure, using
         * IllegalStateException when the task has no exception.
         */
        override fun onComplete(task: Deferred<HttpRequest>) {
            if (task.isSuccessful) {
                val request = task.result
                if (request != null) {
                    callback.onPreRequest(request)
                    caller.workQueue.task(RequestTask(caller.workQueue, request, ResponseHandler(this)))
                } else {
                    callback.onFailure(caller, NullPointerException("HttpRequest is null."))
                }
            } else if (task.isCanceled) {
                caller.callerState = 3
                callback.onFailure(caller, CancellationException("Cancelled this caller."))
            } else {
                caller.callerState = 3
                callback.onFailure(caller, task.exception ?: IllegalStateException("Unknown Exception."))
            }
        }

        internal class ResponseHandler<TBody>(private val completion: RequestCompletion<TBody>) : ResponseCallback {

            override fun onResponse(request: HttpRequest, response: RawResponse) {
                completion.caller.callerState = 3

                // A non-success status is reported as ErrorResponseException with its status code,
                // and the body is never unmarshalled.
                if (!response.isSuccessful) {
                    completion.callback.onFailure(completion.caller, ErrorResponseException(response.statusCode))
                    return
                }

                // Errors are captured here and dispatched after the try, so an exception thrown by
                // a callback is not wrapped as an UnmarshallException.
                var response1: Response<TBody>? = null
                var exception: UnmarshallException? = null
                try {
                    response1 = completion.caller.convertToResponse(response)
                } catch (e: Exception) {
                    exception = UnmarshallException(e)
                }

                when {
                    exception != null -> completion.callback.onFailure(completion.caller, exception)
                    response1 != null -> completion.callback.onResponse(completion.caller, response1)
                    else -> completion.callback.onFailure(
                        completion.caller,
                        UnmarshallException(NullPointerException("Response is null."))
                    )
                }
            }

            /**
             * Transport failures are passed to the callback unwrapped.
             */
            override fun onFailure(request: HttpRequest, exception: Exception) {
                completion.caller.callerState = 3
                completion.callback.onFailure(completion.caller, exception)
            }
        }
    }
}
