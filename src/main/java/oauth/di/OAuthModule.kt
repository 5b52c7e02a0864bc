package oauth.di

import core.ApplicationHolder
import oauth.repository.OAuthRepository

/** Hands out the login repository, built on first use over the application context. */
object OAuthModule {
    private val oauthRepository: OAuthRepository by lazy { OAuthRepository(ApplicationHolder.applicationContext) }

    fun provideOAuthRepository(): OAuthRepository = oauthRepository
}
