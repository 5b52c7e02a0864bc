package interceptor

import android.content.Context
import app.prefs.base.AiTokenStore
import com.dorvira.alyac.data.api.AIPhishingApiClient
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the saved AI-phishing tokens to each request: the user token as Authorization and the
 * device token as Device-Authorization, each only when saved and not already set by the call.
 * kind selects the header set; 0 (the only one used) sends both.
 */
class AuthHeaderInterceptor(private val context: Context, private val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (kind == 0) {
            val userToken = readToken { AiTokenStore.INSTANCE.getUserAccessToken(context) }
            if (!userToken.isNullOrEmpty() && request.header(AIPhishingApiClient.AUTHORIZATION) == null) {
                builder.header(AIPhishingApiClient.AUTHORIZATION, "Bearer $userToken")
            }
            val deviceToken = readToken { AiTokenStore.INSTANCE.getDeviceAccessToken(context) }
            if (!deviceToken.isNullOrEmpty() && request.header(AIPhishingApiClient.DEVICE_AUTHORIZATION) == null) {
                builder.header(AIPhishingApiClient.DEVICE_AUTHORIZATION, "Bearer $deviceToken")
            }
        }
        return chain.proceed(builder.build())
    }

    /** A token that can't be decrypted counts as not saved. */
    private fun readToken(read: () -> String?): String? =
        try {
            read()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
}
