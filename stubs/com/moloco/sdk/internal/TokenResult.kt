// Stand-in for the Moloco SDK: the outcome of one of its fetch or parse steps, a value or an error (a name the in-tree copy lacks).
package com.moloco.sdk.internal

sealed class TokenResult {
    data class Success(val value: Any?) : TokenResult()

    data class Failure(val error: Any?) : TokenResult()
}
