package com.moloco.sdk.internal.bidtoken

import android.util.Base64
import com.moloco.sdk.internal.ErrorInfo
import com.moloco.sdk.internal.TokenResult
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Implementation of [BidTokenSource] for parsing the expiry time from the token string.
 */
internal class BidTokenParser : BidTokenSource {

    /**
     * Parse the token string to get the expiry time.
     * @param token String, the token string.
     * @return [TokenResult] instance, containing either [TokenExpiry] or [ErrorInfo].
     */
    override suspend fun fetchToken(token: String): TokenResult {
        return withContext(BidTokenDispatchers.ioDispatcher) {
            try {
                // Takes the second colon-separated part, then its second dot-separated segment:
                // "v:h.p.s" yields "p" to decode.
                val keyToDecode = token.split(':')[1]
                val decoded =
                    Base64.decode(keyToDecode.split(".")[1], Base64.DEFAULT)
                val decodedString = decoded.decodeToString()
                val jsonObject = JSONObject(decodedString)
                val expLong = jsonObject.getLong("exp")
                TokenResult.Success(TokenExpiry(expLong))
            } catch (e: Exception) {
                // Any parse error, including missing segments, invalid Base64 or an absent "exp",
                // becomes a Failure with code -1.
                TokenResult.Failure(ErrorInfo(e.toString(), -1))
            }
        }
    }
}
