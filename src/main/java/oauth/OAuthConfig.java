/*
 * Exposes the OAuth client id, secret, callback URL and client name held by a repository. Each
 * getter asks the repository on every call, so results follow its current state and may be null.
 */
package oauth;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import oauth.repository.OAuthRepository;

import kotlin.jvm.internal.Intrinsics;

public final class OAuthConfig {


	@NotNull
	public final OAuthRepository repository;


	public OAuthConfig(@NotNull OAuthRepository oauthRepository) {
		// Rejects a null repository at construction, so the getters never see one.
		Intrinsics.checkNotNullParameter( oauthRepository , "oauthRepository");
		this.repository = oauthRepository;
	}

	@Nullable
	public final String getClientId() {
		return this.repository.getClientId();
	}


	@Nullable
	public final String getClientSecret() {
		return this.repository.getClientSecret();
	}


	@Nullable
	public final String getCallbackUrl() {
		return this.repository.getCallbackUrl();
	}


	@Nullable
	public final String getClientName() {
		return this.repository.getClientName();
	}


}
