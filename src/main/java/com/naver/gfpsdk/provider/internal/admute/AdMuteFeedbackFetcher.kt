/*
 * Loads the AdMute feedback list once through NdaServices and keeps it in the process-wide
 * adMuteFeedbacks. The isFetching and isFetched flags and the list of waiting callbacks are all
 * guarded by one lock, so concurrent callers share a single request. Callers that arrive while a
 * request is running are queued, and callers that arrive after a success are notified immediately.
 * A failure notifies everyone waiting and resets the state, so the next fetch starts a new
 * request.
 */
package com.naver.gfpsdk.provider.internal.admute

import com.naver.gfpsdk.internal.services.Caller
import com.naver.gfpsdk.internal.services.Response
import com.naver.gfpsdk.provider.internal.services.NdaServices
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedback
import com.naver.gfpsdk.provider.internal.services.admute.AdMuteFeedbackResponse

/**
 * AdMute Feedback 정보를 가져오는 클래스
 */
object AdMuteFeedbackFetcher {

    /**
     * Guards the flags, the cached list and the waiting callbacks, and is also taken inside the
     * network callbacks.
     */
    private val lock = Any()

    internal val adMuteFeedbacks = mutableListOf<AdMuteFeedback>()

    internal var isFetching = false

    internal var isFetched = false

    internal val callbacks = mutableListOf<Callback>()

    /**
     * AdMute Feedback 정보를 가져온다
     */
    @JvmStatic
    fun fetch(callback: Callback) {
        synchronized(lock) {
            if (isFetching) {
                callbacks.add(callback)
            } else if (isFetched) {
                // When the list is already loaded, completion is reported at once on the caller's
                // thread while the lock is held.
                callback.onFetchCompleted()
            } else {
                isFetching = true
                callbacks.add(callback)

                NdaServices.getAdMuteFeedbackCaller().enqueue(object : Caller.Callback<AdMuteFeedbackResponse> {
                    override fun onResponse(call: Caller<AdMuteFeedbackResponse>, response: Response<AdMuteFeedbackResponse>) {
                        synchronized(lock) {
                            isFetching = false
                            isFetched = true

                            // Replaces the cached list rather than appending to it.
                            adMuteFeedbacks.clear()
                            adMuteFeedbacks.addAll(response.body.feedbacks)

                            callbacks.forEach { it.onFetchCompleted() }
                            callbacks.clear()
                        }
                    }

                    override fun onFailure(call: Caller<AdMuteFeedbackResponse>, ex: Exception) {
                        synchronized(lock) {
                            isFetching = false
                            // Clearing isFetched lets the next fetch call start a new request.
                            isFetched = false

                            // The waiting callbacks are copied and the list cleared before any of
                            // them is notified.
                            val pending = callbacks.toList()
                            callbacks.clear()
                            pending.forEach {
                                it.onFetchFailed("Failed to receive reasons for the AdMute. ${ex.message}")
                            }
                        }
                   }
                })
            }
        }
    }

    /**
     * Completion carries no data; the loaded reasons are held in adMuteFeedbacks.
     */
    interface Callback {
        fun onFetchCompleted()
        fun onFetchFailed(message: String)
    }
}
