/*
 * Models an outcome as either Success with nullable data, or Error carrying the response,
 * throwable and message.
 */
package com.dorvira.alyac.oauth.data

import retrofit2.Response

sealed class Result<out T> {
    class Success<out T>(val data: T?) : Result<T>()
    class Error(
        val response: Response<out @JvmSuppressWildcards Any>?,
        val e: Throwable,
        val message: String = e.localizedMessage ?: e.toString()
    ) : Result<Nothing>()
}
