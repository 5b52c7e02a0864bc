/*
 * Supplies an OAuth configuration for a CustomTabsRepository. Invoke reads the repository's
 * oauthRepository value and wraps it in a config class chosen by the integer kind.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import oauth.OAuthConfig;
import oauth.OAuthConfig2;
import oauth.repository.OAuthRepository;

public final class CustomTabsOAuthConfigProvider implements Function0 {

    public final int kind;
    public final CustomTabsRepository repository;

    public CustomTabsOAuthConfigProvider(CustomTabsRepository customTabsRepository, int i) {
        this.kind = i;
        this.repository = customTabsRepository;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives OAuthConfig, and every other value gives OAuthConfig2. This is the opposite
        // of BrowserOAuthConfigProvider's mapping.
        switch (kind) {
            case 0:
                return new OAuthConfig((OAuthRepository) repository.oauthRepository.getValue());
            default:
                return new OAuthConfig2((OAuthRepository) repository.oauthRepository.getValue());
        }
    }
}
