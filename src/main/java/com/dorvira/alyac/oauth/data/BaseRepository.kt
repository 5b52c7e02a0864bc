/*
 * Gives repositories a default way to run suspend API calls on a dispatcher, IO by default, and
 * wrap the outcome in Result instead of throwing. The token-refreshing variant first refreshes
 * through TokenManager, then runs the call while holding TokenManager.mutex, so those calls never
 * overlap with other holders of that lock.
 */
package com.dorvira.alyac.oauth.data

import token.TokenManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException

interface BaseRepository {
    /**
     * Calling api On background thread
     */
    suspend fun<T> safeApiCall(dispatcher: CoroutineDispatcher = Dispatchers.IO, apiCall : suspend () -> T) : Result<T> {
        return withContext(dispatcher) {
            // runCatching catches every Throwable, including CancellationException, so each
            // failure ends as Result.Error.
            kotlin.runCatching {
                apiCall.invoke()
            }.fold({ Result.Success(it)} ,
                {if (it is HttpException) Result.Error(it.response(),it) else Result.Error(null,it)})
        }
    }

    /**
     * Update token API
     * Calling api On background thread
     */
    suspend fun <T> safeApiCallAndRefreshToken(dispatcher: CoroutineDispatcher = Dispatchers.IO, apiCall: suspend () -> T): Result<T> {
        return withContext(dispatcher) {
            kotlin.runCatching {
                // Runs before the lock is taken; if it throws, apiCall is skipped and the
                // exception becomes Result.Error.
                TokenManager.refreshToken()
                TokenManager.mutex.withLock {
                    apiCall.invoke()
                }
            }.fold({Result.Success(it)}, {
                    if (it is HttpException) Result.Error(it.response(), it) else Result.Error(null, it)
                }
            )
        }
    }
}
