/*
 * Sends account, sign-in, token and reward requests to the server through one Retrofit service
 * that is created on first use. Each method builds the call's arguments and runs the call inside
 * one of two wrappers, returning the wrapper's result as Any. URL paths come from NativeWrapper
 * templates, and most request objects are turned into maps with toMap. The existence check, login
 * and token refresh use safeApiCall; every other method uses safeApiCallAndRefreshToken.
 */
package com.dorvira.alyac.oauth.data

import com.dorvira.alyac.oauth.NativeWrapper
import com.dorvira.alyac.oauth.data.model.request.AgreementStatusReq
import com.dorvira.alyac.oauth.data.model.request.LoginReq
import com.dorvira.alyac.oauth.data.model.request.PlusAccRewardTypeReq
import com.dorvira.alyac.oauth.data.model.request.SignUp
import com.dorvira.alyac.oauth.data.model.request.TokenRefreshReq
import com.dorvira.alyac.oauth.data.model.request.TokenReq
import com.dorvira.alyac.oauth.data.model.request.UserInstallDateReq
import com.dorvira.alyac.oauth.data.model.response.LoginResp
import com.dorvira.alyac.oauth.data.retrofit.RetrofitBuilder
import login.LoginType

class SignRepositoryImpl : SignRepository {
    /**
     * Kotlin's lazy builds the service on the first request, not when the repository is created,
     * and all later calls share that one instance.
     */
    private val signApiService: SignApiService by lazy {
        RetrofitBuilder.buildApiService(SignApiService::class.java)
    }

    override suspend fun requestExist(token: String, loginType: LoginType): Any =
        safeApiCall {
            // Swaps the {loginType} placeholder for the enum constant's name.
            signApiService.getExist(NativeWrapper.exist.replace("{loginType}", loginType.name), token)
        }

    override suspend fun requestGetRewardStatus(rewardTypeReq: PlusAccRewardTypeReq): Any =
        safeApiCallAndRefreshToken {
            signApiService.getEventStatus(NativeWrapper.rewardStatus.replace("{rewardType}", rewardTypeReq.rewardTypeName))
        }

    override suspend fun requestLogin(loginType: String, loginReq: LoginReq): Any =
        safeApiCall {
            // The login type becomes the last path segment, so loginType "abc" gives
            // "<loginUrl>/abc".
            signApiService.postLogin("${NativeWrapper.loginUrl}/${loginType}", loginReq.toMap())
        }

    // The first service parameter keeps its default value, so the body is passed by name.
    override suspend fun requestLogout(tokenReq: TokenReq): Any =
        safeApiCallAndRefreshToken {
            signApiService.deleteLogout(body = tokenReq.toMap())
        }

    override suspend fun requestModifyRewardAgreement(rewardTypeReq: PlusAccRewardTypeReq): Any =
        safeApiCallAndRefreshToken {
            signApiService.postAgreementStatus(NativeWrapper.rewardAgreement, AgreementStatusReq(rewardTypeReq.rewardTypeName))
        }

    override suspend fun requestSignUp(signUp: SignUp): Any =
        safeApiCallAndRefreshToken {
            signApiService.postSignUp(body = signUp.toMap())
        }

    override suspend fun requestTokenRefresh(refreshReq: TokenRefreshReq): Any =
        safeApiCall {
            signApiService.postTokenRefresh(body = refreshReq.toMap())
        }

    override suspend fun requestUserInfo(): Any =
        safeApiCallAndRefreshToken {
            signApiService.getUser()
        }

    override suspend fun requestUserInstallDate(loginResp: LoginResp, userInstallDateReq: UserInstallDateReq): Any =
        safeApiCallAndRefreshToken {
            // The header is the token type and the access token joined by a space, such as "Bearer
            // xyz". Unlike the other calls, the request object is passed as is, not as a map.
            signApiService.postUser("${loginResp.tokenType} ${loginResp.accessToken}", body = userInstallDateReq)
        }

    override suspend fun requestWithDraw(tokenReq: TokenReq): Any =
        safeApiCallAndRefreshToken {
            signApiService.deleteWithdraw(body = tokenReq.toMap())
        }
}
