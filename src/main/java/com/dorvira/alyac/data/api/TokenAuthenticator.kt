package com.dorvira.alyac.data.api

import android.content.Context
import app.prefs.base.AiTokenStore
import com.dorvira.alyac.domain.model.ai_phishing.ReqRefreshToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * On a 401 from the AI-phishing API, renews the device token through RefreshApiClient (which has
 * no authenticator of its own), saves the new pair and repeats the request once with it. Gives up
 * (null) without a saved refresh token, when the renewal fails, or when the repeat got 401 too.
 */
internal class TokenAuthenticator(private val context: Context) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        return try {
            val refreshToken = AiTokenStore.INSTANCE.getDeviceRefreshToken(context)
            if (refreshToken.isNullOrEmpty()) return null
            val refreshed = RefreshApiClient.createService<AIPhishingService>()
                .postDeviceRefresh(ReqRefreshToken(refreshToken))
                .execute()
            val data = refreshed.body()?.takeIf { refreshed.isSuccessful && it.success }?.data ?: return null
            AiTokenStore.INSTANCE.saveDeviceTokens(context, data.accessToken, data.refreshToken)
            response.request.newBuilder()
                .header(AIPhishingApiClient.DEVICE_AUTHORIZATION, "Bearer ${data.accessToken}")
                .build()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
