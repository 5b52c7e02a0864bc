package token

import com.dorvira.alyac.oauth.data.Result
import com.dorvira.alyac.oauth.data.SignRepositoryImpl
import com.dorvira.alyac.oauth.data.model.request.TokenRefreshReq
import com.dorvira.alyac.oauth.data.model.response.LoginResp
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Holds the signed-in account's tokens and renews them before an API call that needs them.
 * [mutex] keeps those calls from running while the tokens change.
 */
object TokenManager {
    val mutex = Mutex()

    @Volatile
    var loginResp: LoginResp? = null

    suspend fun refreshToken() {
        mutex.withLock {
            val current = loginResp ?: return
            val result = SignRepositoryImpl().requestTokenRefresh(TokenRefreshReq(current.accessToken, current.refreshToken))
            if (result is Result.Error) throw result.e
            val data = (result as? Result.Success<*>)?.data as? Map<*, *> ?: return
            loginResp = LoginResp(
                data["access_token"]?.toString() ?: current.accessToken,
                data["token_type"]?.toString() ?: current.tokenType,
                data["refresh_token"]?.toString() ?: current.refreshToken,
                current.loginType
            )
        }
    }
}
