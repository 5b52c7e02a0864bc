package oauth.repository

import android.content.Context
import android.content.SharedPreferences
import auth.nid.NidOAuthMapper
import com.navercorp.nid.core.exception.NoConnectivityException
import com.navercorp.nid.oauth.data.dto.NidOAuthResponse
import java.io.InterruptedIOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nid.oauth.NidOAuthErrorMapper
import nid.oauth.NidOAuthResult
import nid.oauth.NidOAuthSuccessResult
import oauth.model.OAuthResponse
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Login client settings, tokens and the last error, kept in the app's preferences, and the token
 * server's access, refresh and delete requests. The token server's address is the system property
 * alyac.oauth.token.url; without it every request fails with a connection error.
 */
class OAuthRepository(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val httpClient: OkHttpClient by lazy { OkHttpClient() }

    val clientId: String?
        get() = prefs.getString(KEY_CLIENT_ID, null)

    val clientSecret: String?
        get() = prefs.getString(KEY_CLIENT_SECRET, null)

    val clientName: String?
        get() = prefs.getString(KEY_CLIENT_NAME, null)

    val callbackUrl: String?
        get() = prefs.getString(KEY_CALLBACK_URL, null)

    val accessToken: String?
        get() = prefs.getString(KEY_ACCESS_TOKEN, null)

    val refreshToken: String?
        get() = prefs.getString(KEY_REFRESH_TOKEN, null)

    fun saveClientId(clientId: String?) = putString(KEY_CLIENT_ID, clientId)

    fun saveClientSecret(clientSecret: String?) = putString(KEY_CLIENT_SECRET, clientSecret)

    fun saveClientName(clientName: String?) = putString(KEY_CLIENT_NAME, clientName)

    fun saveCallbackUrl(callbackUrl: String?) = putString(KEY_CALLBACK_URL, callbackUrl)

    fun saveAccessToken(accessToken: String?) = putString(KEY_ACCESS_TOKEN, accessToken)

    fun saveRefreshToken(refreshToken: String?) = putString(KEY_REFRESH_TOKEN, refreshToken)

    /** Seconds since the epoch. */
    fun saveAccessTokenExpiresAt(expiresAt: Long) {
        prefs.edit().putLong(KEY_EXPIRES_AT, expiresAt).apply()
    }

    fun saveOAuthCode(oauthCode: String?) = putString(KEY_OAUTH_CODE, oauthCode)

    fun saveOAuthState(oauthState: String?) = putString(KEY_OAUTH_STATE, oauthState)

    fun saveLastErrorInfo(lastErrorCode: String?, lastErrorMessage: String?) {
        prefs.edit()
            .putString(KEY_LAST_ERROR_CODE, lastErrorCode)
            .putString(KEY_LAST_ERROR_MESSAGE, lastErrorMessage)
            .apply()
    }

    /** Stores the tokens of a successful reply, their expiry, and the reply's error info. */
    fun saveOAuthResult(response: OAuthResponse) {
        saveAccessToken(response.accessToken)
        saveRefreshToken(response.refreshToken)
        putString(KEY_TOKEN_TYPE, response.tokenType)
        saveAccessTokenExpiresAt(System.currentTimeMillis() / 1000 + response.expiresIn)
        saveLastErrorInfo(response.error.code, response.errorDescription)
    }

    suspend fun requestAccessToken(
        clientId: String,
        clientSecret: String,
        state: String,
        code: String,
        locale: String,
    ): OAuthResponse = request(
        mapOf(
            "grant_type" to "authorization_code",
            "client_id" to clientId,
            "client_secret" to clientSecret,
            "state" to state,
            "code" to code,
            "locale" to locale,
        )
    )

    suspend fun requestRefreshToken(
        clientId: String,
        clientSecret: String,
        refreshToken: String,
        locale: String,
    ): OAuthResponse = request(
        mapOf(
            "grant_type" to "refresh_token",
            "client_id" to clientId,
            "client_secret" to clientSecret,
            "refresh_token" to refreshToken,
            "locale" to locale,
        )
    )

    suspend fun requestDeleteToken(
        clientId: String,
        clientSecret: String,
        accessToken: String,
        locale: String,
    ): OAuthResponse = request(
        mapOf(
            "grant_type" to "delete",
            "client_id" to clientId,
            "client_secret" to clientSecret,
            "access_token" to accessToken,
            "locale" to locale,
        )
    )

    private fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    /** Posts the form to the token server and maps its reply, HTTP error or failure. */
    private suspend fun request(params: Map<String, String>): OAuthResponse = withContext(Dispatchers.IO) {
        val url = System.getProperty(TOKEN_URL_PROPERTY, "").orEmpty()
        val result: NidOAuthResult = if (url.isEmpty()) {
            NidOAuthErrorMapper.INSTANCE.handleException<Any>(NoConnectivityException())
        } else {
            val body = FormBody.Builder().apply { params.forEach { (name, value) -> add(name, value) } }.build()
            try {
                httpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    if (response.isSuccessful) {
                        NidOAuthSuccessResult(parse(response.body?.string().orEmpty()))
                    } else {
                        NidOAuthErrorMapper.INSTANCE.handleHttpError<Any>(response.code, response.message)
                    }
                }
            } catch (e: InterruptedIOException) {
                val mapped = NidOAuthMapper.INSTANCE.toNidOAuth(NidOAuthErrorMapper.INSTANCE.handleException<Any>(e))
                // A read timeout is a connection error; any other interruption cut the request off.
                return@withContext if (e is SocketTimeoutException) mapped else mapped.copy(isOAuthInterrupted = true)
            } catch (e: Exception) {
                NidOAuthErrorMapper.INSTANCE.handleException<Any>(e)
            }
        }
        NidOAuthMapper.INSTANCE.toNidOAuth(result)
    }

    /** A body that is not JSON reads as a reply with no fields. */
    private fun parse(text: String): NidOAuthResponse {
        val json = try {
            JSONObject(text)
        } catch (e: Exception) {
            JSONObject()
        }
        fun field(name: String): String? = if (json.has(name) && !json.isNull(name)) json.optString(name) else null
        return NidOAuthResponse(
            field("access_token"),
            field("refresh_token"),
            field("token_type"),
            field("expires_in"),
            field("result"),
            field("error"),
            field("error_description"),
        )
    }

    private companion object {
        const val PREFS_NAME = "oauth_login"
        const val TOKEN_URL_PROPERTY = "alyac.oauth.token.url"
        const val KEY_CLIENT_ID = "client_id"
        const val KEY_CLIENT_SECRET = "client_secret"
        const val KEY_CLIENT_NAME = "client_name"
        const val KEY_CALLBACK_URL = "callback_url"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_TOKEN_TYPE = "token_type"
        const val KEY_EXPIRES_AT = "access_token_expires_at"
        const val KEY_OAUTH_CODE = "oauth_code"
        const val KEY_OAUTH_STATE = "oauth_state"
        const val KEY_LAST_ERROR_CODE = "last_error_code"
        const val KEY_LAST_ERROR_MESSAGE = "last_error_message"
    }
}
