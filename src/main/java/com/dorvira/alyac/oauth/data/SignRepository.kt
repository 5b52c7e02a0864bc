/*
 * Declares the sign-in repository contract on top of BaseRepository, so implementations inherit
 * safeApiCall and safeApiCallAndRefreshToken. Each operation is a suspend function returning Any,
 * the same untyped result the service methods give.
 */
package com.dorvira.alyac.oauth.data

import com.dorvira.alyac.oauth.data.model.request.LoginReq
import com.dorvira.alyac.oauth.data.model.request.PlusAccRewardTypeReq
import com.dorvira.alyac.oauth.data.model.request.SignUp
import com.dorvira.alyac.oauth.data.model.request.TokenRefreshReq
import com.dorvira.alyac.oauth.data.model.request.TokenReq
import com.dorvira.alyac.oauth.data.model.request.UserInstallDateReq
import com.dorvira.alyac.oauth.data.model.response.LoginResp
import login.LoginType

internal interface SignRepository : BaseRepository {
    suspend fun requestLogout(tokenReq: TokenReq) : Any
    suspend fun requestWithDraw(tokenReq: TokenReq) : Any
    suspend fun requestTokenRefresh(refreshReq: TokenRefreshReq): Any
    suspend fun requestLogin(loginType: String, loginReq: LoginReq): Any
    suspend fun requestSignUp(signUp: SignUp): Any
    /**
     * Takes a raw token string and a LoginType instead of a request model.
     */
    suspend fun requestExist(token: String, loginType: LoginType): Any
    suspend fun requestUserInfo(): Any
    /**
     * Needs an earlier LoginResp along with the install-date body.
     */
    suspend fun requestUserInstallDate(loginResp: LoginResp, userInstallDateReq: UserInstallDateReq): Any

    /**
     * Both reward operations take the same PlusAccRewardTypeReq as input.
     */
    suspend fun requestModifyRewardAgreement(rewardTypeReq: PlusAccRewardTypeReq): Any
    suspend fun requestGetRewardStatus(rewardTypeReq: PlusAccRewardTypeReq): Any
}
